package endicon;

import android.view.View;
import android.widget.EditText;

import app.ui.click.SwitchClickListener;

// Clear-text end icon of a text field: shown while there is text, a click clears it.
public class ParamNames {

    public final EditText editText;
    public final View icon;

    public ParamNames(EditText editText, View icon) {
        this(editText, icon, 6);
    }

    ParamNames(EditText editText, View icon, int action) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new SwitchClickListener(action, this));
        refreshIconState();
    }

    public void refreshIconState() {
        icon.setVisibility(editText != null && editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
