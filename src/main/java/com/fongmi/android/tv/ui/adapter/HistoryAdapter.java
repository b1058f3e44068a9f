package com.fongmi.android.tv.ui.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

// History rows: names in items, row keys in keys; delete mode marks the rows for deletion.
public class HistoryAdapter extends ListItemAdapter {

    public final List<String> keys = new ArrayList<>();
    public boolean deleteMode;

    public HistoryAdapter(IntConsumer listener) {
        super(new ArrayList<>(), listener);
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.text.setActivated(deleteMode);
    }
}
