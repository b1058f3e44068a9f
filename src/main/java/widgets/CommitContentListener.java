/*
 * Handles content that an input method commits, with its flags and options, and returns a boolean.
 */
package widgets;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public interface CommitContentListener {

    boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts);
}
