/*
 * Has no layout of its own: it inflates fragment_grid through FragmentGridBinding and shares that
 * binding's root and recycler, so both objects point at the same views.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

public final class FragmentTypeBinding {

    public final View root;
    public final CustomVerticalGridView recycler;
    public final ViewProgressBinding progress;

    private FragmentTypeBinding(FragmentGridBinding grid) {
        root = grid.root;
        recycler = grid.recycler;
        // Wraps the progress layout's bar, so progress.root is that bar.
        progress = new ViewProgressBinding(grid.progress.bar);
    }

    public static FragmentTypeBinding inflate(LayoutInflater inflater) {
        return new FragmentTypeBinding(FragmentGridBinding.inflate(inflater));
    }
}
