/*
 * Lifecycle callbacks that hold one activity and a token slot. Every callback method is empty, so
 * the object only carries state. PostTask kind 2 fills in the token later.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Watches the activity being recreated through the legacy relaunch path.
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public final Activity activity;
    /**
     * Starts null and is set only from outside this class.
     */
    public Object token;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreated(Activity a, Bundle state) {}

    public void onActivityStarted(Activity a) {}

    public void onActivityResumed(Activity a) {}

    public void onActivityPaused(Activity a) {}

    public void onActivityStopped(Activity a) {}

    public void onActivitySaveInstanceState(Activity a, Bundle state) {}

    public void onActivityDestroyed(Activity a) {}
}
