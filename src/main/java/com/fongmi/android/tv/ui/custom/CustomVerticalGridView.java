/*
 * A VerticalGridView that can reveal a list of related views and jump to a position, selecting it
 * as well as scrolling there. moveToTop does both for position 0.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.leanback.widget.VerticalGridView;
import java.util.List;

public class CustomVerticalGridView extends VerticalGridView {

    public List<View> views;

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showViews() {
        // When views is null, nothing is shown and no error is raised.
        if (views != null) for (View view : views) view.setVisibility(View.VISIBLE);
    }

    public void moveToTop() {
        showViews();
        scrollTo(0);
    }

    public void scrollTo(int position) {
        setSelectedPosition(position);
        scrollToPosition(position);
    }
}
