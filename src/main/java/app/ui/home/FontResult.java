package app.ui.home;

import android.net.Uri;

// A fetched font: result status (0 = OK) and its file.
public final class FontResult {

    public final Uri entry;
    public final int status;

    public FontResult(Uri entry, int status) {
        this.entry = entry;
        this.status = status;
    }
}
