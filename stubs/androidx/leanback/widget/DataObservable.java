// Stand-in for leanback ObjectAdapter.DataObservable.
package androidx.leanback.widget;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds RecyclerView adapter observers; leanback's DataObservable holds ObjectAdapter.DataObserver
 * objects, though it too notifies them last-registered first.
 */
public class DataObservable extends Observable<RecyclerView.AdapterDataObserver> {

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
    }
}
