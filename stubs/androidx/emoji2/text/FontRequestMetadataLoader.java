// Stand-in for emoji2 FontRequestMetadataLoader.
package androidx.emoji2.text;

import android.content.Context;

import app.ui.home.FontResult;

public class FontRequestMetadataLoader {
    public Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public app.locale.AppLocale fontProviderHelper;
    public Context context;
    public FontResult[] fonts;

    // The first fetched font.
    public FontResult retrieveFontInfo() {
        // Uses preset fonts; the library first fetches them from a provider.
        if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        return fonts[0];
    }

    // Drops the callback.
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
