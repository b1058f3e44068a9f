// Stand-in for leanback VerticalGridView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {
    int selected;

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept here; the library's layout manager holds selection.
     */
    public void setSelectedPosition(int position) {
        selected = position;
        scrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selected;
    }
}
