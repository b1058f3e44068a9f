// Stand-in for a scrambled androidx class: value holder and API 31 content builder.
package androidx.fragment.app;

import android.content.ClipData;

import receive.LegacyPayloadBuilder;

public class OoOo0Oo0OoOoO0O0_2 extends LegacyPayloadBuilder {
    public Object oOo0oOo0Oo0oO0Oo;

    public OoOo0Oo0OoOoO0O0_2(Object value) {
        oOo0oOo0Oo0oO0Oo = value;
    }

    public OoOo0Oo0OoOoO0O0_2(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
