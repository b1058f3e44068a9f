// Stand-in for media3 Player.
package androidx.media3.common;

public interface Player {

    interface Listener {
        default void onTracksChanged(Tracks tracks) {}

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

        default void onEvents(Player player, Events events) {}
    }

    final class Commands {
    }

    // The events of one iteration, built from their flags.
    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }
    }
}
