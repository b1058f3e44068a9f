/*
 * Turns an uncaught exception into a crash screen, and later back into a running app. install sets
 * a process-wide handler that builds an intent with errorIntent, starts CrashActivity and then
 * kills the process. The crash screen reads that intent back through getErrorDetails and
 * getSettings, and restart launches the app again. The stack trace and the settings travel only as
 * intent extras under the two keys below, so the code that writes the intent and the code that
 * reads it must use the same keys.
 */
package crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.fongmi.android.tv.ui.activity.CrashActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

import config.CrashConfig;
import crash.config.CrashSettings;

// Crash handling: an uncaught exception opens the crash screen with its details and settings.
public class CrashHelper {

    public static final String EXTRA_TRACE = "crash.trace";
    public static final String EXTRA_SETTINGS = "crash.settings";

    public static void install(Application app) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // A CrashConfig with a null restart activity makes restart fall back to the package's
            // launch intent.
            app.startActivity(errorIntent(app, CrashActivity.class, e, new CrashConfig(null)));
            // The process ends right after the crash screen is started, and the exception is not
            // passed to any earlier handler.
            Process.killProcess(Process.myPid());
        });
    }

    public static Intent errorIntent(Context context, Class<?> screen, Throwable e, CrashSettings settings) {
        StringWriter trace = new StringWriter();
        // printStackTrace writes the whole trace, including the "Caused by" chains, into one
        // string for the extra.
        e.printStackTrace(new PrintWriter(trace));
        // NEW_TASK is needed because the context can be the Application rather than an activity,
        // and CLEAR_TASK drops the crashed task's activities so the crash screen starts a fresh
        // task.
        return new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(EXTRA_TRACE, trace.toString()).putExtra(EXTRA_SETTINGS, settings);
    }

    public static String getErrorDetails(Context context, Intent intent) {
        // If the intent has no trace extra, getStringExtra returns null and the text ends in
        // "null".
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                + "\nPackage: " + context.getPackageName() + "\n\nStack trace:\n" + intent.getStringExtra(EXTRA_TRACE);
    }

    public static CrashSettings getSettings(Intent intent) {
        // Returns null when the extra is absent.
        return (CrashSettings) intent.getSerializableExtra(EXTRA_SETTINGS);
    }

    // Opens the settings' restart activity (or the launcher) in a new task and ends this process.
    public static void restart(Activity activity, CrashSettings settings) {
        // A null restartActivity falls back to the launch intent of this app's own package.
        Intent intent = settings.restartActivity != null
                ? new Intent().setClassName(activity, settings.restartActivity)
                : activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The crash screen is finished, the new task is started and only then is the process
        // killed, so the restart is already queued when this process dies.
        activity.finish();
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
