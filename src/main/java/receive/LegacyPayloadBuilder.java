/*
 * Collects clip, source, link and extras in public fields and packs them into a ContentPayload
 * when build is called.
 */
package receive;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

// Content builder for releases before API 31.
public class LegacyPayloadBuilder implements PayloadBuilder {

    /**
     * Clip and source have no setters here, so callers assign these fields directly.
     */
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(clip, source, linkUri, extras);
    }
}
