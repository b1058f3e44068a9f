/*
 * A RecyclerView adapter over its own copy of a string list. The constructor and setItems copy the
 * words into items. onCreateViewHolder makes a padded, focusable TextView for each row.
 * onBindViewHolder sets the row's text and a click that reports the row's position to the
 * IntConsumer.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

// A list of words; a click hands its position to the listener.
public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.Holder> {

    public final List<String> items = new ArrayList<>();
    public final IntConsumer listener;

    public ListItemAdapter(List<String> items, IntConsumer listener) {
        // Copying means later changes to the caller's list do not reach the adapter unless
        // setItems is called.
        this.items.addAll(items);
        this.listener = listener;
    }

    public void setItems(List<String> words) {
        items.clear();
        items.addAll(words);
        // The whole list is redrawn, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        // The values are pixels: 24 left and right, 12 top and bottom.
        view.setPadding(24, 12, 24, 12);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(items.get(position));
        holder.text.setOnClickListener(v -> listener.accept(position));
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
