/*
 * Base holder exposing one recycler view; DialogListBinding extends it with its root.
 */
package app.databinding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public class EpisodeAdapterHolder {

    public final CustomRecyclerView recycler;

    public EpisodeAdapterHolder(CustomRecyclerView recycler) {
        this.recycler = recycler;
    }
}
