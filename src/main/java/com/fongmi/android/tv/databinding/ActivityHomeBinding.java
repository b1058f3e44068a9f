/*
 * Inflates the home screen layout and keeps its title view, a vertical grid used as the type list
 * and a view pager for the pages, each found by id.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.fongmi.android.okbhtv.R;

public final class ActivityHomeBinding {

    public final View root;
    public final com.fongmi.android.tv.ui.custom.CustomTitleView title;
    public final com.fongmi.android.tv.ui.custom.CustomVerticalGridView recycler;
    public final com.fongmi.android.tv.ui.custom.CustomViewPager pager;

    private ActivityHomeBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        recycler = root.findViewById(R.id.recycler);
        pager = root.findViewById(R.id.pager);
    }

    /**
     * Inflated without a parent; a view id missing from the layout leaves its field null, since
     * findViewById returns null.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null));
    }
}
