/*
 * Dialog whose content is set in the constructor; the no-title feature is requested before
 * setContentView.
 */
package popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

// Untitled dialog showing one content view.
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, View content) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
    }
}
