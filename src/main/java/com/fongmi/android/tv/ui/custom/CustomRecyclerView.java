/*
 * A RecyclerView that scrolls to a given position and then tries to give that item focus.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Scrolls the item at position into view and focuses it.
    public void scrollTo(int position) {
        scrollToPosition(position);
        View child = getChildAt(position);
        // The view may not be attached yet, because scrolling is laid out on a later pass. A null
        // child simply gets no focus.
        if (child != null) child.requestFocus();
    }
}
