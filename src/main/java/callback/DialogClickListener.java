/*
 * Click handler whose kind picks the action; the untyped target is cast to the type that action
 * needs, and the pressed button index is ignored.
 */
package callback;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.fongmi.android.tv.ui.activity.HistoryActivity;

import crash.CrashInfo;

// Dialog button: kind 1 copies the error screen's details, kind 3 (default) deletes the history.
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                // For kind 1 the target must be an Activity, or the cast throws.
                Activity activity = (Activity) target;
                String details = CrashInfo.getErrorDetails(activity, activity.getIntent());
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces the clipboard's primary clip with the details as plain text.
                clipboard.setPrimaryClip(ClipData.newPlainText("Error details", details));
                break;
            }
            // Every kind other than 1 comes here, so its target must be a HistoryActivity.
            default:
                ((HistoryActivity) target).deleteAll();
                break;
        }
    }
}
