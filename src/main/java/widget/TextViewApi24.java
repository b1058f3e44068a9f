/*
 * Returns the ICU decimal format symbols for a locale, using android.icu from API level 24.
 */
package widget;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public final class TextViewApi24 {

    public static DecimalFormatSymbols getDecimalSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
