package menus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A cascading popup: the menus it shows, in order, and the handler for delayed hover actions. */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupInfo> showingMenus = new ArrayList<>();
}
