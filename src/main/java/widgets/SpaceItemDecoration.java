/*
 * Keeps a span count and a spacing value for a RecyclerView item decoration, both fixed at
 * construction.
 */
package widgets;

import androidx.recyclerview.widget.RecyclerView;

// Grid spacing between items.
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    public SpaceItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
}
