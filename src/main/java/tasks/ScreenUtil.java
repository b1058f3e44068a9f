/*
 * Reads display metrics from the application instance's resources.
 */
package tasks;

import android.util.DisplayMetrics;
import com.fongmi.android.tv.App;

public class ScreenUtil {

    public static DisplayMetrics getDisplayMetrics() {
        return App.instance.getResources().getDisplayMetrics();
    }
}
