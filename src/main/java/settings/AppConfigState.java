/*
 * Singleton holding the config, loaded lazily from Config.current() on first read and guarded by
 * synchronization.
 */
package settings;

import com.fongmi.android.tv.bean.Config;

public class AppConfigState {

    public static final AppConfigState INSTANCE = new AppConfigState();
    private Config config;

    public synchronized Config getConfig() {
        // Setting null makes the next read load the current config again.
        return config != null ? config : (config = Config.current());
    }

    public synchronized void setConfig(Config config) {
        this.config = config;
    }
}
