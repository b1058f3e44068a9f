package app.ui.holder;

import android.content.Context;
import android.widget.FrameLayout;

import app.ui.wrapper.ViewWrapper;

// A view moved into a floating dialog once; view is its wrapper after that.
public final class FloatingBox extends FrameLayout {

    public final int kind;
    public ViewWrapper view;

    public FloatingBox(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}
