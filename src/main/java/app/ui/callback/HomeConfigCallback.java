/*
 * Refresh callback for the home screen. Kind 0 opens the live screen. Any other kind reloads the
 * saved config and applies it together with a refreshed message.
 */
package app.ui.callback;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;

import common.BaseCallback;
import settings.AppConfigState;
import util.ResText;

public final class HomeConfigCallback extends BaseCallback {

    public final int kind;
    public final HomeActivity activity;

    public HomeConfigCallback(HomeActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        switch (kind) {
            case 0 -> LiveActivity.start(activity);
            default -> {
                Config config = AppConfigState.INSTANCE.getConfig().json("").save();
                // An empty config is not applied, so the home screen keeps the one it has.
                if (config.isEmpty()) return;
                activity.applyConfig(config, ResText.getString(R.string.config_refreshed));
            }
        }
    }
}
