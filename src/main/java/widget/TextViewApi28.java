/*
 * Static pass-throughs for API level 28 TextView and ICU calls. They set the first-baseline-to-top
 * distance, read the precomputed-text metrics parameters, and read the digit strings of symbols
 * such as those TextViewApi24 returns.
 */
package widget;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public final class TextViewApi28 {

    public static void setFirstBaselineToTopHeight(TextView textView, int px) {
        textView.setFirstBaselineToTopHeight(px);
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }
}
