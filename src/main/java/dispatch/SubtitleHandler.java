package dispatch;

import listeners.SubtitleCallback;

// Runs the screen's action once a subtitle was set.
public final class SubtitleHandler implements SubtitleCallback {

    public final Runnable action;

    public SubtitleHandler(Runnable action) {
        this.action = action;
    }

    @Override
    public void onSubtitleChanged() {
        action.run();
    }
}
