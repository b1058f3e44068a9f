// Stand-in for media3 RandomTrackSelection.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.Random;

public final class RandomTrackSelection implements ExoTrackSelection {
    public final TrackGroup group;
    public final int[] tracks;
    public final int selectedIndex;

    public RandomTrackSelection(TrackGroup group, int[] tracks, Random random) {
        this.group = group;
        this.tracks = tracks;
        // Drawn once and kept, unlike media3, which redraws it on each updateSelectedTrack call.
        this.selectedIndex = random.nextInt(tracks.length);
    }

    public static class Factory {
        public final Random random;

        public Factory(Random random) {
            this.random = random;
        }

        public static ExoTrackSelection createSelection(Factory factory, ExoTrackSelection.Definition definition) {
            return new RandomTrackSelection(definition.group, definition.tracks, factory.random);
        }
    }
}
