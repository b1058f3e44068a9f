/*
 * Builds category tab views through the base row presenter and reports each tab click to the
 * position listener.
 */
package presenters;

import android.view.View;
import android.view.ViewGroup;
import fragments.RowPresenter;
import select.PositionListener;

// Category tab: the type's name; a click reports its position.
public class TypePresenter extends RowPresenter {

    public final PositionListener listener;

    public TypePresenter(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(ViewGroup parent, Object item) {
        View view = super.onCreateView(parent, item);
        // The reported position is the clicked view's index among its parent's children, not an
        // adapter position.
        view.setOnClickListener(v -> listener.onSelected(((ViewGroup) v.getParent()).indexOfChild(v)));
        return view;
    }
}
