/*
 * Final holder of a single recycler view, set once in the constructor.
 */
package app.databinding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public final class TrackAdapterHolder {

    public final CustomRecyclerView recycler;

    public TrackAdapterHolder(CustomRecyclerView recycler) {
        this.recycler = recycler;
    }
}
