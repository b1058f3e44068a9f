/*
 * Loads a config into the shared holder and reports success or failure back to the settings
 * activity through App.post.
 */
package setting;

import android.widget.Toast;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import configs.ConfigHolder;

public class SettingCallback {

    public final SettingActivity activity;
    public final boolean cache;

    public SettingCallback(SettingActivity activity, boolean cache) {
        this.activity = activity;
        this.cache = cache;
    }

    public void load(Config config) {
        try {
            ConfigHolder.INSTANCE.load(config);
            // Without the cache flag the row keeps no copy of the json.
            if (!cache) config.json("").save();
            // The activity is told only after the load and the optional save both finish without
            // an exception.
            App.post(() -> activity.onConfigLoaded(config));
        } catch (Exception e) {
            // Any failure, including one in the save, shows a short toast with the exception text.
            App.post(() -> Toast.makeText(activity, "Config failed: " + e, Toast.LENGTH_SHORT).show());
        }
    }
}
