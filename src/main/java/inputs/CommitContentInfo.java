/*
 * Every method forwards to the wrapped InputContentInfo: the content and link URIs, the
 * description and requestPermission. unwrap returns the platform object itself.
 */
package inputs;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

// Content an input method commits (wraps the platform InputContentInfo).
public final class CommitContentInfo {

    public final InputContentInfo info;

    public CommitContentInfo(InputContentInfo info) {
        this.info = info;
    }

    public void requestPermission() {
        // Asks for temporary read access to the content URI the input method committed.
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
