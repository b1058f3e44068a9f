/*
 * Drives dispatch.EventDispatcher, built from a kind number and a target, through each role it
 * plays for the media library. The roles are building TrackInfo lists, forwarding Player.Listener
 * events, passing cues on, modifying tracks, creating random track selections, reacting to display
 * changes, returning decoder buffers, converting seek times and handing out one OkHttp
 * EventListener. The file also checks that StateSupplier builds a changed copy of a player state.
 * Robolectric supplies the Android display and application.
 */
package app.event;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.Display;

import androidx.media3.common.*;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import dispatch.EventDispatcher;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// The player callbacks of dispatch.EventDispatcher and the placeholder-state supplier.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventDispatcherTest {

    @Test
    public void createBuildsTrackInfos() {
        DefaultTrackSelector.Parameters params = new DefaultTrackSelector.Parameters();
        // Kind 0 with parameters: create(2, a group of 2, supports {4, 1}) yields track 1 on
        // renderer 2 with support 1.
        List<DefaultTrackSelector.TrackInfo> list = new EventDispatcher(0, params).create(2, new TrackGroup(2), new int[]{4, 1});
        assertEquals(2, list.size());
        assertEquals(2, list.get(1).rendererIndex);
        assertEquals(1, list.get(1).trackIndex);
        assertEquals(1, list.get(1).support);
    }

    @Test
    public void playerEventsReachTheListener() {
        List<Object> got = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            public void onTracksChanged(Tracks t) { got.add(t); }
            public void onMediaMetadataChanged(MediaMetadata m) { got.add(m); }
            public void onEvents(Player p, Player.Events e) { got.add(p); got.add(e.contains(3)); }
        };
        Tracks tracks = new Tracks();
        MediaMetadata metadata = new MediaMetadata();
        SimpleBasePlayer player = new SimpleBasePlayer() {};
        // Kind 7 calls onTracksChanged, kind 1 calls onMediaMetadataChanged, and kind 0 with a
        // player calls onEvents. got records the calls in that order, ending with true because
        // flag 3 is set.
        new EventDispatcher(7, tracks).invoke(listener);
        new EventDispatcher(1, metadata).invoke(listener);
        new EventDispatcher(0, player).invoke(listener, new FlagSet(3));
        assertEquals(List.of(tracks, metadata, player, true), got);
    }

    @Test
    public void cuesGoToTheExtractorOrTheSink() {
        CuesWithTiming cues = new CuesWithTiming(Collections.emptyList(), 0, 1000);
        SubtitleExtractor extractor = new SubtitleExtractor();
        // Kind 17 appends the cues to the extractor's samples; kind 3 with a CuesSink hands them
        // to the sink instead.
        new EventDispatcher(17, extractor).accept(cues);
        assertEquals(List.of(cues), extractor.samples);
        List<CuesWithTiming> sunk = new ArrayList<>();
        new EventDispatcher(3, (support.CuesSink) sunk::add).accept(cues);
        assertEquals(List.of(cues), sunk);
    }

    @Test
    public void applyRunsTheTrackModifier() {
        FragmentedMp4Extractor extractor = new FragmentedMp4Extractor() {
            public Track modifyTrack(Track t) { return new Track(t.id + 1, t.timescale); }
        };
        // apply passes the track through the extractor's modifyTrack, which here raises id 5 to 6.
        assertEquals(6, ((Track) new EventDispatcher(0, extractor).apply(new Track(5, 90000))).id);
    }

    @Test
    public void adaptiveSelectionIsRandomOverTheDefinition() {
        TrackGroup group = new TrackGroup(4);
        ExoTrackSelection.Definition definition = new ExoTrackSelection.Definition(group, 1, 3);
        // A seeded Random keeps the random pick repeatable from run to run.
        RandomTrackSelection selection = (RandomTrackSelection) new EventDispatcher(0, new RandomTrackSelection.Factory(new Random(7)))
                .createAdaptiveTrackSelection(definition);
        assertSame(group, selection.group);
        // tracks holds the definition's track numbers 1 and 3, while selectedIndex indexes that
        // array, so it must be 0 or 1.
        assertArrayEquals(new int[]{1, 3}, selection.tracks);
        assertTrue(selection.selectedIndex >= 0 && selection.selectedIndex < 2);
    }

    @Test
    public void displayChangeSetsTheVsyncPeriod() {
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setRefreshRate(50f);
        VideoFrameReleaseHelper helper = new VideoFrameReleaseHelper();
        new EventDispatcher(0, helper).onDefaultDisplayChanged(display);
        // At 50 Hz one frame lasts 1,000,000,000 / 50 = 20,000,000 ns.
        assertEquals(20_000_000L, helper.vsyncDurationNs);
    }

    @Test
    public void releasedBufferReturnsToThePool() {
        Gav1Decoder decoder = new Gav1Decoder();
        VideoDecoderOutputBuffer buffer = new VideoDecoderOutputBuffer();
        new EventDispatcher(0, decoder).releaseOutputBuffer(buffer);
        // The released buffer must become the only entry in the decoder's available list.
        assertEquals(List.of(buffer), decoder.availableOutputBuffers);
    }

    @Test
    public void seekTargetIsTheFlacSampleNumber() {
        // At a 44100 Hz sample rate, 2,000,000 µs is 2 s, which is 2 × 44100 = 88200 samples.
        assertEquals(88200L, new EventDispatcher(0, new FlacStreamMetadata(44100)).timeUsToTargetTime(2_000_000L));
    }

    @Test
    public void supplierBuildsTheStateForItsKind() {
        SimpleBasePlayer.State state = new SimpleBasePlayer.State(1, 5, 2);
        // State(1, 5, 2) sets repeatMode, deviceVolume and currentMediaItemIndex, as the expected
        // array shows. Kind 0 replaces the first with 9, kind 1 the second and kind 4 the third.
        SimpleBasePlayer.State a = (SimpleBasePlayer.State) new StateSupplier(state, 9, 0).get();
        SimpleBasePlayer.State b = (SimpleBasePlayer.State) new StateSupplier(state, 9, 1).get();
        SimpleBasePlayer.State c = (SimpleBasePlayer.State) new StateSupplier(state, 9, 4).get();
        assertArrayEquals(new int[]{9, 5, 2, 1, 9, 2, 1, 5, 9}, new int[]{a.repeatMode, a.deviceVolume, a.currentMediaItemIndex,
                b.repeatMode, b.deviceVolume, b.currentMediaItemIndex, c.repeatMode, c.deviceVolume, c.currentMediaItemIndex});
        // get() builds a new State and leaves the source's repeatMode at 1.
        assertEquals(1, state.repeatMode);
    }

    @Test
    public void everyCallGetsTheSameListener() {
        EventListener listener = new EventListener() {};
        OkHttpClient client = new OkHttpClient();
        EventDispatcher factory = new EventDispatcher(0, listener);
        // Two different calls receive the identical listener; the factory returns the one it was
        // given rather than a new one per call.
        assertSame(listener, factory.create(client.newCall(new Request.Builder().url("http://localhost/").build())));
        assertSame(listener, factory.create(client.newCall(new Request.Builder().url("http://localhost/b").build())));
    }
}
