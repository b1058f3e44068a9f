/*
 * Reads the entire stream as UTF-8 into memory, then parses it like any string reader; ctx must be
 * non-null.
 */
package json.reader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

// UTF-8 stream reader.
public class JsonReaderImpl extends JsonStringReader {
    public JsonReaderImpl(JsonBuffer ctx, InputStream in) throws IOException {
        super(ctx, readAll(in, StandardCharsets.UTF_8));
    }
}
