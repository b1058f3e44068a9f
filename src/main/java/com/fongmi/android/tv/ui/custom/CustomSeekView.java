package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

// Shows the seek offset (index, ms) built up before it is applied; count is how many were made.
public class CustomSeekView extends TextView {

    public static int count;
    public int index;

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        count++;
    }

    public void add(int offset) {
        index += offset;
        setText((index > 0 ? "+" : "") + index / 1000 + "s");
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
