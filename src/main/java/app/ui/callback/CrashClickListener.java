/*
 * Handles the crash screen's two clicks, both reading the activity's launch intent. Kind 0 opens a
 * dialog with the error details and a close button. Any other kind restarts from the crash
 * settings stored in that intent.
 */
package app.ui.callback;

import android.view.View;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.ui.activity.CrashActivity;

import java.util.Objects;

import crash.CrashHelper;
import crash.config.CrashSettings;
import dialog.DialogBuilder;

public final class CrashClickListener implements View.OnClickListener {

    public final int kind;
    public final CrashActivity activity;

    public CrashClickListener(CrashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.crash_details_title);
                // The details are read from the intent on each click, so they reflect whatever the
                // activity was started with.
                builder.params.message = CrashHelper.getErrorDetails(activity, activity.getIntent());
                builder.setPositiveButton(R.string.crash_details_close, null)
                        .create()
                        .show();
            }
            default -> {
                CrashSettings settings = CrashHelper.getSettings(activity.getIntent());
                // A missing settings object throws NullPointerException here and never reaches
                // restart.
                Objects.requireNonNull(settings);
                CrashHelper.restart(activity, settings);
            }
        }
    }
}
