package dispatch;

import android.app.Activity;

import com.fongmi.android.tv.databinding.ViewPermissionBinding;

import callbacks.PermissionHelper;

// Hint view that appears while one of the given permissions is denied.
public final class PermissionPanel {

    public final ViewPermissionBinding binding;

    public PermissionPanel(Activity activity, String... permissions) {
        this.binding = ViewPermissionBinding.inflate(activity.getLayoutInflater());
        PermissionHelper.request(activity, new EventDispatcher(0, this), permissions);
    }
}
