package dialog;

import android.content.Context;

import alert.AlertBuilder;

// Alert dialog builder of the crash screen.
public class DialogBuilder extends AlertBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
