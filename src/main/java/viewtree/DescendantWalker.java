package viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

import sequences.SequenceIterator;

// Generator of a view and all its descendants, in pre-order
public final class DescendantWalker {

    private final ArrayDeque<View> pending = new ArrayDeque<>();

    public DescendantWalker(View view, Object continuation) {
        pending.push(view);
    }

    // Offers the next view to the iterator; false once every view was offered
    public boolean step(SequenceIterator iterator) {
        View view = pending.poll();
        if (view == null) return false;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) pending.push(group.getChildAt(i));
        }
        iterator.offer(view);
        return true;
    }
}
