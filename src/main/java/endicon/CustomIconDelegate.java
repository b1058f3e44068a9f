package endicon;

import android.view.View;

import app.ui.click.SwitchClickListener;

// Custom end icon of a text field: a click runs its action.
public class CustomIconDelegate {

    public final Runnable action;

    public CustomIconDelegate(View icon, Runnable action) {
        this.action = action;
        icon.setOnClickListener(new SwitchClickListener(7, this));
    }

    public void onIconClick() {
        action.run();
    }
}
