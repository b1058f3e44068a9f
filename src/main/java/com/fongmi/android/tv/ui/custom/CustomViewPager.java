/*
 * A ViewPager with setNoScrollItem, which changes the page by handing the same index to
 * setCurrentItem.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScrollItem(int item) {
        setCurrentItem(item);
    }
}
