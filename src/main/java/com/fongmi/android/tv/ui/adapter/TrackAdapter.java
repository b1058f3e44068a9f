/*
 * The base list adapter: items holds any objects. Each row is a focusable TextView showing
 * getText(position), and a click calls onClick(position). Subclasses override these two hooks, and
 * the base versions number the rows and record the clicked row.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Numbered, focusable rows over items; a click makes the row the target.
public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.Holder> {

    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * It starts at 0 before any click and is changed only by the base onClick.
     */
    public int target;

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(getText(position));
        holder.itemView.setOnClickListener(v -> onClick(position));
    }

    // Rows are numbered; lists of named items show the names.
    public String getText(int position) {
        // Positions start at 0, so the first row shows "1".
        return String.valueOf(position + 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onClick(int position) {
        target = position;
    }
}
