// Stand-in for a scrambled androidx class: value holder and API 31 content builder.
package androidx.fragment.app;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import receive.ContentPayload;

public class OoOo0Oo0OoOoO0O0_2 implements receive.PayloadBuilder {
    public Object oOo0oOo0Oo0oO0Oo;
    public ClipData clip;
    public int source;
    Uri linkUri;
    Bundle extras;

    public OoOo0Oo0OoOoO0O0_2(Object value) {
        oOo0oOo0Oo0oO0Oo = value;
    }

    public OoOo0Oo0OoOoO0O0_2(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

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
