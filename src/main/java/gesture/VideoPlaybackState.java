package gesture;

import android.view.GestureDetector;

// Touch-gesture state of a player screen; listener is the screen.
public final class VideoPlaybackState {

    public final Object listener;
    public final GestureDetector detector;
    public boolean enabled = true;
    public boolean holding;
    public boolean seeking;

    public VideoPlaybackState(Object listener, GestureDetector detector) {
        this.listener = listener;
        this.detector = detector;
    }
}
