/*
 * Gives the crash screen typed access: getConfig narrows the stored settings to CrashConfig, and
 * restartApplication passes the call on to CrashHelper.restart.
 */
package crash;

import android.app.Activity;
import android.content.Intent;

import config.CrashConfig;

// The error screen's name for CrashHelper.
public final class CrashInfo extends CrashHelper {

    public static CrashConfig getConfig(Intent intent) {
        return (CrashConfig) getSettings(intent);
    }

    public static void restartApplication(Activity activity, CrashConfig config) {
        restart(activity, config);
    }
}
