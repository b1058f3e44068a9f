/*
 * Holds one recycler view as its list, fixed at construction.
 */
package app.player.ui;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public final class ControllerBinding {

    public final CustomRecyclerView list;

    public ControllerBinding(CustomRecyclerView list) {
        this.list = list;
    }
}
