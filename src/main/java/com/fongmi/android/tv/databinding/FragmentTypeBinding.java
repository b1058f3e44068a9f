package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.OoOo0Oo0OoOoO0O0_2;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

public final class FragmentTypeBinding {

    public final View root;
    public final CustomVerticalGridView recycler;
    public final OoOo0Oo0OoOoO0O0_2 progress;

    private FragmentTypeBinding(FragmentGridBinding grid) {
        root = grid.root;
        recycler = grid.recycler;
        progress = new OoOo0Oo0OoOoO0O0_2(grid.progress.bar);
    }

    public static FragmentTypeBinding inflate(LayoutInflater inflater) {
        return new FragmentTypeBinding(FragmentGridBinding.inflate(inflater));
    }
}
