/*
 * Checks that EventAdapter routes each numeric kind to one AnalyticsListener callback, passing the
 * exact event time and payload it was built with. It also checks that kind 0 forwards onEvents
 * with the player and flags, and that create builds one TrackSelector TrackInfo per track in a
 * group.
 */
package app.event;

import static org.junit.Assert.*;

import androidx.media3.common.*;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

// EventAdapter as the player library calls it.
public class EventAdapterTest {

    // Records the one callback it gets.
    static final class Rec implements AnalyticsListener {
        String name;
        Object time, value, extra;

        /**
         * Overwrites all three fields, so a second callback would hide the first; each case
         * therefore uses a fresh Rec.
         */
        void on(String name, Object time, Object value) {
            this.name = name;
            this.time = time;
            this.value = value;
        }

        /**
         * onEvents has no EventTime, so time stays null, and the Events go into extra for the flag
         * checks.
         */
        public void onEvents(Player p, Player.Events e) { on("events", null, p); extra = e; }
        public void onPlaybackParametersChanged(EventTime t, PlaybackParameters p) { on("params", t, p); }
        public void onAvailableCommandsChanged(EventTime t, Player.Commands c) { on("commands", t, c); }
        public void onAudioAttributesChanged(EventTime t, AudioAttributes a) { on("audio", t, a); }
        public void onMetadata(EventTime t, Metadata m) { on("metadata", t, m); }
        public void onTracksChanged(EventTime t, Tracks v) { on("tracks", t, v); }
        /**
         * There are two onCues overloads; the names cueList and cueGroup show which one the
         * adapter chose.
         */
        public void onCues(EventTime t, List c) { on("cueList", t, c); }
        public void onDeviceInfoChanged(EventTime t, DeviceInfo d) { on("device", t, d); }
        public void onVideoSizeChanged(EventTime t, VideoSize v) { on("size", t, v); }
        public void onCues(EventTime t, CueGroup g) { on("cueGroup", t, g); }
        public void onTrackSelectionParametersChanged(EventTime t, TrackSelectionParameters p) { on("selection", t, p); }
    }

    @Test
    public void analyticsEventsReachTheMatchingCallback() {
        EventTime time = new EventTime();
        // Each row holds a kind, a payload and the expected callback name. Kinds 3, 11 and 40 all
        // expect the selection callback, each with its own parameters object.
        Object[][] cases = {{1, new PlaybackParameters(), "params"}, {2, new Player.Commands(), "commands"},
                {3, new TrackSelectionParameters(), "selection"}, {4, new AudioAttributes(), "audio"},
                {5, new Metadata(), "metadata"}, {6, new Tracks(), "tracks"}, {7, new ArrayList<>(), "cueList"},
                {8, new DeviceInfo(), "device"}, {9, new VideoSize(), "size"}, {10, new CueGroup(), "cueGroup"},
                {11, new TrackSelectionParameters(), "selection"}, {40, new TrackSelectionParameters(), "selection"}};
        for (Object[] c : cases) {
            Rec rec = new Rec();
            // The cast unboxes the Integer kind. The assertSame checks below demand the very
            // payload and time instances, not equal copies.
            new EventAdapter(time, c[1], (int) c[0]).invoke(rec);
            assertEquals("kind " + c[0], c[2], rec.name);
            assertSame(time, rec.time);
            assertSame(c[1], rec.value);
        }
        Player player = new Player() {};
        Rec rec = new Rec();
        // Kind 0 with a player: invoke(listener, flags) must call onEvents with that player and an
        // Events built from FlagSet(4, 11).
        new EventAdapter(new DefaultAnalyticsCollector(), player, 0).invoke(rec, new FlagSet(4, 11));
        assertSame(player, rec.value);
        Player.Events events = (Player.Events) rec.extra;
        assertTrue(events.contains(4) && events.contains(11));
        // Flag 5 was not passed in, so it must be absent.
        assertFalse(events.contains(5));
    }

    @Test
    public void createBuildsOneTrackInfoPerTrack() {
        DefaultTrackSelector.Parameters params = new DefaultTrackSelector.Parameters();
        // Video case: three tracks on renderer 1 with supports 4, 3 and 0. Every TrackInfo gets
        // extra 9 from the int[] given to the constructor.
        List<DefaultTrackSelector.TrackInfo> video = new EventAdapter(params, new int[]{7, 9}, 12).create(1, new TrackGroup(3), new int[]{4, 3, 0});
        // Text case with kind 0 and a language string: track 1 gets support 2 and extra "en".
        List<DefaultTrackSelector.TrackInfo> text = new EventAdapter(params, "en", 0).create(0, new TrackGroup(2), new int[]{4, 2});
        assertEquals(3, video.size());
        assertEquals(2, text.size());
        for (int i = 0; i < 3; i++) {
            DefaultTrackSelector.TrackInfo info = video.get(i);
            assertEquals(1, info.rendererIndex);
            assertEquals(i, info.trackIndex);
            // Support is looked up by track index, so track 2 gets 0.
            assertEquals(new int[]{4, 3, 0}[i], info.support);
            assertEquals(9, info.extra);
            assertSame(params, info.parameters);
        }
        assertEquals("en", text.get(1).extra);
        assertEquals(2, text.get(1).support);
    }
}
