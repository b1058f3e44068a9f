/*
 * Values that AlertBuilder fills in and AlertDialog reads once in its constructor. A button is
 * added only when its text is non-null, and the negative button never gets a listener.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;

// Parameters an AlertBuilder collects for its dialog.
public class AlertParams {

    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener neutralListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
