/*
 * Converts one resource into another under the given load options.
 */
package image;

import common.Resource;
import load.Options;

public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
