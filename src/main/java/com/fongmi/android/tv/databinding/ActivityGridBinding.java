/*
 * Inflates the grid screen layout and holds its root, a horizontal grid and a view pager, each
 * looked up once by id.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.fongmi.android.okbhtv.R;

public final class ActivityGridBinding {

    public final View root;
    public final com.fongmi.android.tv.ui.custom.CustomHorizontalGridView grid;
    public final com.fongmi.android.tv.ui.custom.CustomViewPager pager;

    private ActivityGridBinding(View root) {
        this.root = root;
        grid = root.findViewById(R.id.grid);
        pager = root.findViewById(R.id.pager);
    }

    /**
     * A view missing from the layout leaves its field null, since findViewById returns null.
     */
    public static ActivityGridBinding inflate(LayoutInflater inflater) {
        return new ActivityGridBinding(inflater.inflate(R.layout.activity_grid, null));
    }
}
