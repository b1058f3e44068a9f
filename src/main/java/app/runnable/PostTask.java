package app.runnable;

import android.app.Application;

import app.compat.ActivityCallbacks;

// Posted steps of a legacy recreate: kind 2 stores the recreating token, kind 3 unregisters the callbacks.
public final class PostTask implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    public PostTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((ActivityCallbacks) first).token = second;
                break;
            default:
                ((Application) first).unregisterActivityLifecycleCallbacks((ActivityCallbacks) second);
                break;
        }
    }
}
