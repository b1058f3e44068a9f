/*
 * run() ticks at once and then reposts itself on the main thread one second later. This forms a
 * loop that stop() breaks by removing the queued post.
 */
package app.ui.tasks;

import android.os.Handler;
import android.os.Looper;

// Ticks the clock (ActionRunnable kind 0) every second until stopped.
public final class ClockRunner implements Runnable {

    public final TimeHolder holder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ActionRunnable tick = new ActionRunnable(0, this);

    public ClockRunner(TimeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        tick.run();
        handler.postDelayed(this, 1000);
    }

    public void stop() {
        // A stop() made from inside the tick is undone by the repost that follows it.
        handler.removeCallbacks(this);
    }
}
