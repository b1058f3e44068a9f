/*
 * Keeps the Glide instance, lifecycle, request tree node and context it was built with. The
 * constructor only stores them and implicitly calls RequestManager's no-argument constructor.
 */
package imageloading;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/** The app's image request manager. */
public class AppRequestManager extends RequestManager {
    public final Glide glide;
    public final Lifecycle lifecycle;
    public final RequestManagerTreeNode treeNode;
    public final Context context;

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
