/*
 * Inflates the history screen layout and keeps its delete icon and recycler list, each looked up
 * by id once in the constructor.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public final class ActivityHistoryBinding {

    public final View root;
    public final ImageView delete;
    public final CustomRecyclerView recycler;

    private ActivityHistoryBinding(View root) {
        this.root = root;
        this.delete = root.findViewById(R.id.delete);
        this.recycler = root.findViewById(R.id.recycler);
    }

    /**
     * The layout is inflated with no parent view, so the caller attaches root itself, for example
     * through setContentView.
     */
    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        return new ActivityHistoryBinding(inflater.inflate(R.layout.activity_history, null));
    }
}
