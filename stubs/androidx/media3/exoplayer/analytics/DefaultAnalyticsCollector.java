// Stand-in for media3 DefaultAnalyticsCollector.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.*;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

import java.util.List;

public class DefaultAnalyticsCollector {

    /**
     * Ignores the collector and passes Player.Events; the library passes AnalyticsListener.Events,
     * which also maps each event flag to its EventTime.
     */
    public static void notifyEvents(DefaultAnalyticsCollector c, Player player, AnalyticsListener l, FlagSet flags) {
        l.onEvents(player, new Player.Events(flags));
    }

    public static void notifyPlaybackParametersChanged(EventTime t, PlaybackParameters p, AnalyticsListener l) {
        l.onPlaybackParametersChanged(t, p);
    }

    public static void notifyAvailableCommandsChanged(EventTime t, Player.Commands c, AnalyticsListener l) {
        l.onAvailableCommandsChanged(t, c);
    }

    public static void notifyAudioAttributesChanged(EventTime t, AudioAttributes a, AnalyticsListener l) {
        l.onAudioAttributesChanged(t, a);
    }

    public static void notifyMetadata(EventTime t, Metadata m, AnalyticsListener l) {
        l.onMetadata(t, m);
    }

    public static void notifyTracksChanged(EventTime t, Tracks tracks, AnalyticsListener l) {
        l.onTracksChanged(t, tracks);
    }

    public static void notifyCues(EventTime t, List cues, AnalyticsListener l) {
        l.onCues(t, cues);
    }

    public static void notifyDeviceInfoChanged(EventTime t, DeviceInfo d, AnalyticsListener l) {
        l.onDeviceInfoChanged(t, d);
    }

    public static void notifyVideoSizeChanged(EventTime t, VideoSize v, AnalyticsListener l) {
        l.onVideoSizeChanged(t, v);
    }

    public static void notifyCues(EventTime t, CueGroup g, AnalyticsListener l) {
        l.onCues(t, g);
    }

    public static void notifyTrackSelectionParametersChanged(EventTime t, TrackSelectionParameters p, AnalyticsListener l) {
        l.onTrackSelectionParametersChanged(t, p);
    }
}
