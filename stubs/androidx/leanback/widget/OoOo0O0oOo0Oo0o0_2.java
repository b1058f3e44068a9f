// Stand-in for leanback ObjectAdapter.DataObservable.
package androidx.leanback.widget;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

public class OoOo0O0oOo0Oo0o0_2 extends Observable<RecyclerView.AdapterDataObserver> {

    public void oOoOoOo0oOo0o0oO(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
    }
}
