package paths;

import com.github.catvod.utils.oOo0oOo0Oo0oO0Oo_2;

public final class LocalPaths {

    public static String resolve(String url) {
        if (url.startsWith("assets")) return "file:///android_asset/" + url.replaceFirst("^assets:/*", "");
        return "file://" + oOo0oOo0Oo0oO0Oo_2.file(url).getAbsolutePath();
    }
}
