/*
 * Adds nothing to VerticalGridView but the constructor used when a layout is inflated from XML.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

// Group list of the live screen.
public class CustomLiveListView extends VerticalGridView {

    public CustomLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
