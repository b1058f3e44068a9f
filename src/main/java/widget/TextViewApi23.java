/*
 * Static pass-throughs that read a TextView's line-break strategy and hyphenation frequency, both
 * API level 23 calls.
 */
package widget;

import android.widget.TextView;

public final class TextViewApi23 {

    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }
}
