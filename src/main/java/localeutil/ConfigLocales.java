/*
 * Static helper that returns the first entry of a configuration's locale list; the private
 * constructor blocks instances.
 */
package localeutil;

import android.content.res.Configuration;

import java.util.Locale;

/** Locale helpers for configurations. */
public final class ConfigLocales {
    private ConfigLocales() {
    }

    public static Locale primaryLocale(Configuration config) {
        return config.getLocales().get(0);
    }
}
