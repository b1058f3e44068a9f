// Stand-in for media3 SimpleBasePlayer.
package androidx.media3.common;

public abstract class SimpleBasePlayer implements Player {

    public static void notifyTracksChanged(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    public static void notifyMediaMetadataChanged(MediaMetadata metadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }

    public static void notifyEvents(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
        listener.onEvents(player, new Player.Events(flags));
    }

    static State withRepeatMode(State state, int repeatMode) {
        return new State(repeatMode, state.deviceVolume, state.currentMediaItemIndex);
    }

    static State withDeviceVolume(State state, int volume) {
        return new State(state.repeatMode, volume, state.currentMediaItemIndex);
    }

    static State withCurrentMediaItemIndex(State state, int index) {
        return new State(state.repeatMode, state.deviceVolume, index);
    }

    /**
     * Holds three fields only; the library's State has many more and is built through
     * State.Builder.
     */
    public static final class State {
        public final int repeatMode;
        public final int deviceVolume;
        public final int currentMediaItemIndex;

        public State(int repeatMode, int deviceVolume, int currentMediaItemIndex) {
            this.repeatMode = repeatMode;
            this.deviceVolume = deviceVolume;
            this.currentMediaItemIndex = currentMediaItemIndex;
        }
    }
}
