/*
 * Collects dialog settings into one AlertParams, and create() passes it to AlertDialog. Each
 * setter resolves a string resource through the params' context and returns the builder, so calls
 * can be chained.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;

import com.fongmi.android.okbhtv.R;

// Builds an AlertDialog.
public class AlertBuilder {

    public final AlertParams params;

    public AlertBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    public AlertBuilder setTitle(int titleRes) {
        params.title = params.context.getText(titleRes);
        return this;
    }

    public AlertBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(textRes);
        params.positiveListener = listener;
        return this;
    }

    // The neutral button copies; its label is fixed.
    public AlertBuilder setNeutralListener(DialogInterface.OnClickListener listener) {
        params.neutralText = params.context.getText(R.string.h_copy);
        params.neutralListener = listener;
        return this;
    }

    /**
     * Each call builds a new dialog over the same params object, so setter calls made after this
     * also affect any later create().
     */
    public AlertDialog create() {
        return new AlertDialog(params);
    }
}
