// Stand-in for media3 ExoTrackSelection.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

/**
 * Declares no selection methods, unlike media3's interface.
 */
public interface ExoTrackSelection {

    final class Definition {
        public final TrackGroup group;
        public final int[] tracks;

        public Definition(TrackGroup group, int... tracks) {
            this.group = group;
            this.tracks = tracks;
        }
    }
}
