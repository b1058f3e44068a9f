package app.ui.wrapper;

import android.view.View;

import app.ui.floating.FloatingDialog;

// Wraps the floating box in its dialog.
public final class ViewWrapper {

    public final Object payload;

    public ViewWrapper(View box) {
        this.payload = new FloatingDialog(box);
    }
}
