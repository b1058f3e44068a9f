package endicon;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

// Password toggle end icon: a click shows or hides the text; the icon is selected while shown.
public class PasswordToggleDelegate extends ParamNames {

    public PasswordToggleDelegate(EditText editText, View icon) {
        super(editText, icon, 8);
    }

    @Override
    public void refreshIconState() {
        icon.setSelected(editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
