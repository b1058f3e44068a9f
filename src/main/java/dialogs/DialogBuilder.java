/*
 * Wraps a platform AlertDialog.Builder so a caller can set one content view and create the dialog,
 * and setView returns this for chaining.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Builds a dialog showing one view. */
public class DialogBuilder {
    private final AlertDialog.Builder builder;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public DialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public AlertDialog create() {
        return builder.create();
    }
}
