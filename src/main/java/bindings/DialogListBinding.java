/*
 * Inflates the list dialog layout and uses its root view as the recycler, keeping it both as root
 * and as the inherited recycler field.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import app.databinding.EpisodeAdapterHolder;

// View binding of the list dialog; its root is the list.
public final class DialogListBinding extends EpisodeAdapterHolder {

    public final View root;

    private DialogListBinding(View root) {
        // The cast throws if the layout's root is not a CustomRecyclerView.
        super((CustomRecyclerView) root);
        this.root = root;
    }

    public static DialogListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the view is inflated unattached.
        return new DialogListBinding(inflater.inflate(R.layout.dialog_list, null));
    }
}
