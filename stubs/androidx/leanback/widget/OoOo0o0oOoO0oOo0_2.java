// Stand-in for leanback ListRow.
package androidx.leanback.widget;

public class OoOo0o0oOoO0oOo0_2 {
    public final rows.ItemsAdapter adapter;

    public OoOo0o0oOoO0oOo0_2(rows.ItemsAdapter adapter) {
        this.adapter = adapter;
    }
}
