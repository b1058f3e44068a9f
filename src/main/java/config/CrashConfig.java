package config;

import crash.config.CrashSettings;

// The error screen's name for the crash settings.
public class CrashConfig extends CrashSettings {

    public CrashConfig(String restartActivity) {
        super(restartActivity);
    }
}
