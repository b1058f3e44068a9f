// Stand-in for androidx DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class DialogFragment {
    public boolean mShowsDialog = true;
    public Dialog mDialog;
    public View mView;

    /**
     * Throws IllegalStateException when there is no view, as androidx does, but with a fixed
     * message rather than one naming the fragment.
     */
    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment has no view");
        return mView;
    }
}
