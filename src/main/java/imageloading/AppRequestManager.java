package imageloading;

import android.content.Context;

import com.bumptech.glide.load.data.oOoOoO0oOoO0OoOo_2;
import com.bumptech.glide.manager.oOoOo0O0Oo0o0OoO_2;
import com.bumptech.glide.oOo0oOo0Oo0oO0Oo_2;
import com.bumptech.glide.oOoOoOo0oO0oO0o0_2;

/** The app's image request manager. */
public class AppRequestManager extends oOoOoOo0oO0oO0o0_2 {
    public final oOo0oOo0Oo0oO0Oo_2 glide;
    public final oOoOo0O0Oo0o0OoO_2 lifecycle;
    public final oOoOoO0oOoO0OoOo_2 treeNode;
    public final Context context;

    public AppRequestManager(oOo0oOo0Oo0oO0Oo_2 glide, oOoOo0O0Oo0o0OoO_2 lifecycle, oOoOoO0oOoO0OoOo_2 treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
