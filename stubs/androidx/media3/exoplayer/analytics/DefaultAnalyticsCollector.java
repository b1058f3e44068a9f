// Stand-in for media3 DefaultAnalyticsCollector.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.*;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

import java.util.List;

public class DefaultAnalyticsCollector {

    public static void OoOo0Oo0oO0O0oOo(DefaultAnalyticsCollector c, Player player, AnalyticsListener l, FlagSet flags) {
        l.onEvents(player, new Player.Events(flags));
    }

    public static void oOoOo0Oo0OoOo0Oo(EventTime t, PlaybackParameters p, AnalyticsListener l) {
        l.onPlaybackParametersChanged(t, p);
    }

    public static void OoOoOoOo0oO0oOoO(EventTime t, Player.Commands c, AnalyticsListener l) {
        l.onAvailableCommandsChanged(t, c);
    }

    public static void OoOo0oOo0O0Oo0Oo(EventTime t, AudioAttributes a, AnalyticsListener l) {
        l.onAudioAttributesChanged(t, a);
    }

    public static void OoOo0oO0Oo0o0O0O(EventTime t, Metadata m, AnalyticsListener l) {
        l.onMetadata(t, m);
    }

    public static void oOoOoO0oOo0oO0o0(EventTime t, Tracks tracks, AnalyticsListener l) {
        l.onTracksChanged(t, tracks);
    }

    public static void OoOo0Oo0OoOoO0O0(EventTime t, List cues, AnalyticsListener l) {
        l.onCues(t, cues);
    }

    public static void OoOoOoO0o0o0O0o0(EventTime t, DeviceInfo d, AnalyticsListener l) {
        l.onDeviceInfoChanged(t, d);
    }

    public static void OoOoOo0O0o0oO0o0(EventTime t, VideoSize v, AnalyticsListener l) {
        l.onVideoSizeChanged(t, v);
    }

    public static void OoO0oOoO0o0OoOo0(EventTime t, CueGroup g, AnalyticsListener l) {
        l.onCues(t, g);
    }

    public static void oOoOo0o0OoO0Oo0o(EventTime t, TrackSelectionParameters p, AnalyticsListener l) {
        l.onTrackSelectionParametersChanged(t, p);
    }
}
