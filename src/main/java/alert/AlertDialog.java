package alert;

import android.content.DialogInterface;

// Alert dialog built from AlertParams; a button without a listener just dismisses.
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(AlertParams p) {
        super(p.context);
        setTitle(p.title);
        setMessage(p.message);
        if (p.positiveText != null) setButton(BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        if (p.negativeText != null) setButton(BUTTON_NEGATIVE, p.negativeText, (DialogInterface.OnClickListener) null);
        if (p.neutralText != null) setButton(BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
    }
}
