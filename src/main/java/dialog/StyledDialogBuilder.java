/*
 * Adds chainable steps to AlertBuilder for a confirmation dialog: a title from a string resource,
 * the platform cancel label as the negative text, and the platform OK label on the positive button
 * with its listener.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import alert.AlertBuilder;

// Confirmation dialog builder: standard cancel and confirm buttons.
public class StyledDialogBuilder extends AlertBuilder {

    public StyledDialogBuilder(Context context) {
        super(context);
    }

    public StyledDialogBuilder setTitleText(int titleRes) {
        setTitle(titleRes);
        return this;
    }

    public StyledDialogBuilder withNegativeButton() {
        // Only the label text is stored in the shared params, resolved now from the builder's
        // context.
        params.negativeText = params.context.getText(android.R.string.cancel);
        return this;
    }

    public StyledDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
        setPositiveButton(android.R.string.ok, listener);
        return this;
    }
}
