/*
 * Moves a screen's list selection to a given position. The kind picks which activity host is cast
 * to and which of its views receives the position.
 */
package app.ui.callback;

import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;

import base.GridOwner;
import select.PositionListener;

public final class ItemSelectListener implements PositionListener {

    public final int kind;
    public final GridOwner host;

    public ItemSelectListener(GridOwner host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onSelected(int selectedPosition) {
        switch (kind) {
            case 0 -> ((CollectActivity) host).binding.grid.setSelectedPosition(selectedPosition);
            case 1 -> ((HomeActivity) host).binding.recycler.setSelectedPosition(selectedPosition);
            // Any kind other than 0 or 1 casts host to VodActivity, so a host of another type
            // throws ClassCastException.
            default -> ((VodActivity) host).binding.grid.setSelectedPosition(selectedPosition);
        }
    }
}
