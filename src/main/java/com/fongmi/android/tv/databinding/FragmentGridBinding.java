/*
 * Inflates the fragment grid layout and keeps its progress layout and vertical grid list, looked
 * up once by id.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.fongmi.android.okbhtv.R;

public final class FragmentGridBinding {

    public final View root;
    public final com.fongmi.android.tv.ui.custom.ProgressLayout progress;
    public final com.fongmi.android.tv.ui.custom.CustomVerticalGridView recycler;

    private FragmentGridBinding(View root) {
        this.root = root;
        progress = root.findViewById(R.id.progress);
        recycler = root.findViewById(R.id.recycler);
    }

    /**
     * Inflated with no parent, so the fragment returns root as its view; a missing id leaves its
     * field null, since findViewById returns null.
     */
    public static FragmentGridBinding inflate(LayoutInflater inflater) {
        return new FragmentGridBinding(inflater.inflate(R.layout.fragment_grid, null));
    }
}
