// Stand-in for emoji2 FontRequestMetadataLoader.
package androidx.emoji2.text;

import android.content.Context;

import app.ui.home.FontResult;

public class OoOo0oOoO0Oo0Oo0_2 {
    public Object oOoOoOo0O0O0oO0o = new Object();
    public com.bumptech.glide.oOoOoOo0oOo0o0oO_2 OoOoO0O0o0oOoO0O;
    public app.locale.AppLocale oOoOoOo0oOo0o0oO;
    public Context oOoOoOoOoOoOoO0o;
    public FontResult[] fonts;

    // retrieveFontInfo: the first fetched font.
    public FontResult oOoOoOo0O0O0oO0o() {
        if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        return fonts[0];
    }

    // cleanUp: drops the callback.
    public void oOo0oOo0Oo0oO0Oo() {
        synchronized (oOoOoOo0O0O0oO0o) {
            OoOoO0O0o0oOoO0O = null;
        }
    }
}
