package app.state;

import java.util.List;

// Playback queues shared by the player lists.
public final class VideoPlaybackState extends SelectionState {

    public static final VideoPlaybackState instance = new VideoPlaybackState();
    public static final SelectionState secondary = new SelectionState();

    public List<Object> queue() {
        return items;
    }
}
