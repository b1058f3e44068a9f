/*
 * Runnable that sets the live screen's position to the index captured at construction. Both
 * branches call the same method, so kind does not change the result.
 */
package app.ui.callback;

import com.fongmi.android.tv.ui.activity.LiveActivity;

public final class LivePositionTask implements Runnable {

    public final int kind;
    public final LiveActivity activity;
    /**
     * Fixed when the task is made, so a later run applies this value even if the screen has moved
     * since.
     */
    public final int position;

    public LivePositionTask(LiveActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> activity.setPosition(position);
            default -> activity.setPosition(position);
        }
    }
}
