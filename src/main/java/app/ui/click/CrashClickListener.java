/*
 * Handles the two buttons of the crash error screen, chosen by the action code given at
 * construction. Action 0 restarts the app through CrashInfo with the activity and its crash
 * config. Any other code finishes the activity, kills its own process and exits.
 */
package app.ui.click;

import crash.CrashInfo;

import config.CrashConfig;

import android.view.View;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

public final class CrashClickListener implements View.OnClickListener {
    public final int action;
    public final DefaultErrorActivity activity;
    public final CrashConfig errorHelper;

    public CrashClickListener(DefaultErrorActivity defaultErrorActivity, CrashConfig errorHelper, int action) {
        this.action = action;
        this.activity = defaultErrorActivity;
        this.errorHelper = errorHelper;
    }

    @Override
    public final void onClick(View view) {
        CrashConfig errorHelper = this.errorHelper;
        DefaultErrorActivity defaultErrorActivity = this.activity;
        // Only 0 restarts; every other value, not just 1, takes the close path below.
        switch (this.action) {
            case 0:
                // getClass() is called only for its side effect: it throws NullPointerException
                // when the reference is null, before any work starts.
                defaultErrorActivity.getClass();
                CrashInfo.restartApplication(defaultErrorActivity, errorHelper);
                return;
            default:
                defaultErrorActivity.getClass();
                errorHelper.getClass();
                defaultErrorActivity.finish();
                // finish() alone leaves the process running; killProcess ends it, and
                // System.exit(10) follows with exit status 10.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                return;
        }
    }
}
