/*
 * Static shortcuts that forward to ResText for formatted strings and to ScreenUtil for display
 * metrics.
 */
package app.ui.tasks;

import android.util.DisplayMetrics;
import tasks.ScreenUtil;
import util.ResText;

public class ResourceText {

    public static String formatString(int resId, Object... args) {
        return ResText.getString(resId, args);
    }

    public static DisplayMetrics metrics() {
        return ScreenUtil.getDisplayMetrics();
    }
}
