// Stand-in for media3 AnalyticsListener.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.*;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface AnalyticsListener {

    /**
     * Empty here; the library's EventTime carries timestamps and timeline details.
     */
    final class EventTime {
    }

    default void onEvents(Player player, Player.Events events) {}

    default void onPlaybackParametersChanged(EventTime t, PlaybackParameters p) {}

    default void onAvailableCommandsChanged(EventTime t, Player.Commands c) {}

    default void onAudioAttributesChanged(EventTime t, AudioAttributes a) {}

    default void onMetadata(EventTime t, Metadata m) {}

    default void onTracksChanged(EventTime t, Tracks tracks) {}

    default void onCues(EventTime t, List cues) {}

    default void onDeviceInfoChanged(EventTime t, DeviceInfo d) {}

    default void onVideoSizeChanged(EventTime t, VideoSize v) {}

    default void onCues(EventTime t, CueGroup g) {}

    default void onTrackSelectionParametersChanged(EventTime t, TrackSelectionParameters p) {}
}
