/*
 * A FrameLayout that builds its own wrap-content ProgressBar and shows or hides it through
 * setState.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

// State 1 hides the progress bar.
public class ProgressLayout extends FrameLayout {

    public final ProgressBar bar;
    public int state;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ProgressBar(context);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setState(int state) {
        this.state = state;
        // Only state 1 hides the bar. Any other value, including the default 0, shows it.
        bar.setVisibility(state == 1 ? GONE : VISIBLE);
    }
}
