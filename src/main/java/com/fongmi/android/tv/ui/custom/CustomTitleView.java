/*
 * A TextView that is focusable from construction on and carries a visible flag, which starts as
 * true.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTitleView extends TextView {

    public boolean visible = true;

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }
}
