/*
 * Sorts permissions into granted and denied lists. When all are granted, the callback fires at
 * once; otherwise it waits in one static slot until the matching result comes in.
 */
package callbacks;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;

// Checks permissions and reports them; missing ones are asked from the user and reported again when
// the activity passes its onRequestPermissionsResult on to onRequestResult.
public final class PermissionHelper {

    public static final int REQUEST = 7001;
    /**
     * Only one request can wait at a time: a second request replaces the first callback, and the
     * first is then never called.
     */
    private static PermissionCallback pending;

    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
        }
        if (denied.isEmpty()) {
            callback.onResult(true, granted, denied);
            return;
        }
        pending = callback;
        // Asks again for every permission passed, including those already granted.
        activity.requestPermissions(permissions, REQUEST);
    }

    public static void onRequestResult(int requestCode, String[] permissions, int[] results) {
        PermissionCallback callback = pending;
        // Results with another request code, or with nothing waiting, are ignored and leave the
        // slot as it is.
        if (requestCode != REQUEST || callback == null) return;
        // Cleared before the callback runs, so a callback that requests again can park a new one.
        pending = null;
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        callback.onResult(denied.isEmpty(), granted, denied);
    }
}
