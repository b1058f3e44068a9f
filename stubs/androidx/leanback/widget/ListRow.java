// Stand-in for leanback ListRow.
package androidx.leanback.widget;

public class ListRow {
    public final rows.ItemsAdapter adapter;

    /**
     * Accepts a null adapter; leanback's ListRow throws IllegalArgumentException for one.
     */
    public ListRow(rows.ItemsAdapter adapter) {
        this.adapter = adapter;
    }
}
