// Stand-in for appcompat ActionMenuView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public menus.MenuCallback mMenuBuilderCallback;
    public widget.MenuItemClickListener mOnMenuItemClickListener;

    /**
     * Only calls the LinearLayout constructor; appcompat's also turns off baseline alignment and
     * sets cell sizes from the screen density.
     */
    public ActionMenuView(Context context) {
        super(context);
    }
}
