/*
 * Turns 'assets' paths into android_asset URLs and all other paths into absolute file URLs.
 */
package paths;

import com.github.catvod.utils.FileUtil;

public final class LocalPaths {

    public static String resolve(String url) {
        if (url.startsWith("assets")) return "file:///android_asset/" + url.replaceFirst("^assets:/*", "");
        return "file://" + FileUtil.file(url).getAbsolutePath();
    }
}
