/*
 * Formats a string resource with arguments through the application instance.
 */
package util;

import com.fongmi.android.tv.App;

public final class ResText {

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }
}
