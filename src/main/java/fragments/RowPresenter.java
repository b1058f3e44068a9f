package fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.leanback.widget.OoOo0o0oOoO0oOo0_2;
import androidx.recyclerview.widget.RecyclerView;
import rows.ItemsAdapter;

public class RowPresenter extends ItemsAdapter.Presenter {

    @Override
    public View onCreateView(ViewGroup parent, Object item) {
        if (item instanceof OoOo0o0oOoO0oOo0_2) {
            RecyclerView row = new RecyclerView(parent.getContext(), null);
            row.setAdapter(((OoOo0o0oOoO0oOo0_2) item).adapter);
            return row;
        }
        TextView view = new TextView(parent.getContext());
        view.setText(String.valueOf(item));
        view.setFocusable(true);
        return view;
    }
}
