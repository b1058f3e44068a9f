// Stand-in for androidx RecyclerView: one view per adapter item, stacked vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    Adapter adapter;
    LayoutManager layout;
    ItemAnimator animator;
    boolean fixedSize;
    public final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    final AdapterDataObserver observer = new AdapterDataObserver() {
        public void onChanged() { populate(); }
        public void onItemRangeInserted(int s, int c) { populate(); }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observers.remove(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // The layout manager is only linked back here; it places no children, unlike androidx.
        if (layout != null) layout.recyclerView = this;
        requestLayout();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        fixedSize = hasFixedSize;
    }

    public void setItemAnimator(ItemAnimator animator) {
        this.animator = animator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
    }

    public void scrollToPosition(int position) {
        // Treats the adapter position as a child index and scrolls this view, where androidx hands
        // the request to the layout manager.
        View child = getChildAt(position);
        if (child != null) scrollTo(0, child.getTop());
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    /**
     * Every change rebuilds and rebinds one holder per item, with none of the view recycling
     * androidx does.
     */
    void populate() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec), height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0);
            height += child.getMeasuredHeight();
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, top = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top += child.getMeasuredHeight());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Duplicates are allowed here, where androidx throws IllegalStateException for an
            // observer already registered.
            observers.add(observer);
        }

        public final void notifyDataSetChanged() {
            notify(0, 0, 0);
        }

        public final void notifyItemInserted(int position) {
            notify(1, position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            notify(1, start, count);
        }

        void notify(int kind, int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                switch (kind) {
                    case 0: o.onChanged(); break;
                    default: o.onItemRangeInserted(start, count);
                }
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {}

        public void onItemRangeInserted(int positionStart, int itemCount) {}
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        public RecyclerView recyclerView;
    }

    public abstract static class ItemDecoration {
    }

    public abstract static class ItemAnimator {
    }
}
