/*
 * RecyclerView adapter that owns a raw item list and asks its Presenter to build each row's view
 * once, when the holder is created; binding does nothing. Each mutator changes the list first and
 * then notifies the RecyclerView.
 */
package rows;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Presenter {
        public abstract View onCreateView(ViewGroup parent, Object item);
    }

    public final Presenter presenter;
    public final ArrayList items = new ArrayList();

    public ItemsAdapter(Presenter presenter) {
        this.presenter = presenter;
    }

    public void add(Object item) {
        items.add(item);
        // The new item sits at the last index, size minus one.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(int index, Collection list) {
        items.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
    }

    public void removeItems(int position, int count) {
        // Clearing the subList removes count items starting at position; a span past the end
        // throws IndexOutOfBoundsException.
        items.subList(position, position + count).clear();
        notifyDataSetChanged();
    }

    public void setItems(List list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so onCreateViewHolder receives the position as
        // its type and views are not reused across positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new RecyclerView.ViewHolder(presenter.onCreateView(parent, items.get(position))) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
