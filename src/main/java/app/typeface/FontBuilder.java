/*
 * impl is a public, non-final static, so the builder callers reach through it can be replaced at
 * run time.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.ui.home.FontResult;

// Builds a typeface from the first usable fetched font.
public class FontBuilder {

    public static FontBuilder impl = new FontBuilder();

    public Typeface build(Context context, FontResult[] fonts, int style) {
        for (FontResult font : fonts) {
            // Only fonts with status 0 are used; all others are skipped.
            if (font.status != 0) continue;
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.entry, "r")) {
                return new Typeface.Builder(pfd.getFileDescriptor()).build();
            } catch (Exception e) {
                // If the first usable font fails to open, the search ends here with null and later
                // fonts are not tried.
                return null;
            }
        }
        // Reached when there are no fonts or none has status 0.
        return null;
    }
}
