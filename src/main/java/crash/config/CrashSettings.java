package crash.config;

import java.io.Serializable;

// Crash-screen settings carried in the crash intent: the activity a restart opens (null = launcher).
public class CrashSettings implements Serializable {

    public final String restartActivity;

    public CrashSettings(String restartActivity) {
        this.restartActivity = restartActivity;
    }
}
