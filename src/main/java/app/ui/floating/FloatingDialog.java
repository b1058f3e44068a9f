/*
 * Title-less dialog showing the given view, built on that view's context.
 */
package app.ui.floating;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

// Dialog hosting the floating box.
public final class FloatingDialog extends Dialog {

    public FloatingDialog(View box) {
        super(box.getContext());
        // Must run before setContentView, which fixes the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(box);
    }
}
