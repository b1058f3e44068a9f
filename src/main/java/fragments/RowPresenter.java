/*
 * Creates the views of a row list: a ListRow becomes a nested RecyclerView over the row's own
 * adapter, and any other item becomes a focusable text view.
 */
package fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.RecyclerView;
import rows.ItemsAdapter;

public class RowPresenter extends ItemsAdapter.Presenter {

    @Override
    public View onCreateView(ViewGroup parent, Object item) {
        if (item instanceof ListRow) {
            RecyclerView row = new RecyclerView(parent.getContext(), null);
            row.setAdapter(((ListRow) item).adapter);
            return row;
        }
        TextView view = new TextView(parent.getContext());
        // String.valueOf prints "null" for a null item.
        view.setText(String.valueOf(item));
        view.setFocusable(true);
        return view;
    }
}
