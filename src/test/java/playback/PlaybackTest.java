package playback;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.view.MotionEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.TrackAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.PairHolder;
import app.databinding.EpisodeAdapterHolder;
import app.databinding.TrackAdapterHolder;
import app.dispatch.Dispatcher;
import app.player.ui.ControllerBinding;
import app.state.VideoPlaybackState;
import app.ui.callback.ActivityTouchListener;
import app.ui.callback.LivePositionTask;
import app.ui.dialog.SelectionHolder;
import app.ui.dialog.TrackHolder;
import app.ui.tasks.ActionRunnable;
import dialogs.SubtitleDialog;
import dispatch.EpisodeDialog;
import dispatch.EventDispatcher;
import dispatch.PassDialog;
import dispatch.SubtitleHandler;
import subtitles.SubtitleChooser;
import touch.TapHandler;
import widget.TouchRelay;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    static Episode episode(boolean activated) {
        Episode episode = new Episode();
        episode.activated = activated;
        return episode;
    }

    static Group group(String pass) {
        Group group = new Group();
        group.pass = pass;
        return group;
    }

    static Track track(boolean selected) {
        Track track = new Track();
        track.selected = selected;
        return track;
    }

    static PassDialog enter(LiveActivity live, String text) {
        PassDialog dialog = new PassDialog(live);
        dialog.show();
        dialog.binding.input.setText(text);
        dialog.binding.positive.performClick();
        return dialog;
    }

    static int run(int kind, Object payload, CustomRecyclerView list) {
        new ActionRunnable(kind, payload).run();
        return list.indexOfChild(list.getFocusedChild());
    }

    @Test
    public void touches() {
        assertTrue(start(CastActivity.class).binding.video.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN)));
        assertTrue(start(LiveActivity.class).binding.video.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN)));
        VideoActivity video = start(VideoActivity.class);
        View hold = video.binding.control.holdHint, seek = video.binding.control.seekHint;
        hold.setVisibility(View.VISIBLE);
        seek.setVisibility(View.VISIBLE);
        video.playbackState.holding = video.playbackState.seeking = true;
        video.binding.video.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        assertEquals(View.GONE, hold.getVisibility());
        assertEquals(View.GONE, seek.getVisibility());
        assertTrue(video.binding.video.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN)));
        video.playbackState.enabled = false;
        assertFalse(video.binding.video.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN)));
        int[] counts = new int[3];
        assertFalse(new ActivityTouchListener(3, new TouchRelay(() -> counts[0]++)).onTouch(hold, event(MotionEvent.ACTION_DOWN)));
        TapHandler tap = new TapHandler(() -> counts[1]++, () -> counts[2]++);
        ActivityTouchListener listener = new ActivityTouchListener(4, tap);
        listener.onTouch(hold, event(MotionEvent.ACTION_UP));
        listener.onTouch(hold, event(MotionEvent.ACTION_UP));
        assertArrayEquals(new int[]{1, 1, 1}, counts);
        tap.lastUpTime -= 1000;
        listener.onTouch(hold, event(MotionEvent.ACTION_UP));
        assertArrayEquals(new int[]{1, 2, 1}, counts);
    }

    @Test
    public void passwordUnlocksMatchingGroupsOnly() {
        LiveActivity live = start(LiveActivity.class);
        Group open = group(null), a = group("a"), b = group("b"), a2 = group("a");
        live.groupAdapter.items.add(open);
        live.lockedGroups.addAll(Arrays.asList(a, b, a2));
        for (String text : new String[]{"  ", "z"}) {
            assertFalse(enter(live, text).isShowing());
            assertEquals(3, live.lockedGroups.size());
        }
        live.setPosition(4);
        assertFalse(enter(live, " a ").isShowing());
        assertEquals(Arrays.asList(open, a, a2), live.groupAdapter.items);
        assertEquals(3, live.binding.group.getChildCount());
        assertEquals(1, live.binding.group.getSelectedPosition());
        assertSame(a, live.currentGroup);
        assertEquals(0, live.position);
        assertEquals(Arrays.asList(b), live.lockedGroups);
    }

    @Test
    public void positionTaskSetsPosition() {
        LiveActivity live = start(LiveActivity.class);
        new LivePositionTask(live, 7, 0).run();
        assertEquals(7, live.position);
    }

    @Test
    public void episodePickSelectsUnlessPlayingAndCloses() {
        VideoActivity video = start(VideoActivity.class);
        Episode playing = episode(true), other = episode(false);
        ArrayList<Episode> list = new ArrayList<>(Arrays.asList(playing, other));
        video.playing = true;
        for (Episode pick : list) {
            EpisodeDialog dialog = new EpisodeDialog(video, list);
            dialog.show();
            ((VerticalGridView) dialog.holder.grid.value).getChildAt(list.indexOf(pick)).performClick();
            assertFalse(dialog.dialog.isShowing());
        }
        assertSame(other, video.episode);
        video.playing = false;
        new EventDispatcher(0, new EpisodeDialog(video, list)).onItemClick(playing);
        assertSame(playing, video.episode);
    }

    @Test
    public void subtitleFileIsSetClosesAndTells() throws Exception {
        VideoActivity video = start(VideoActivity.class);
        File file = File.createTempFile("sub", ".srt");
        int[] told = new int[1];
        SubtitleChooser chooser = new SubtitleChooser(video.player, new SubtitleHandler(() -> told[0]++));
        chooser.dialog = new SubtitleDialog(video, file.getParentFile(), new EventDispatcher(0, chooser));
        chooser.dialog.alert.show();
        new EventDispatcher(0, chooser).onFileSelected(file);
        assertEquals("file://" + file.getAbsolutePath(), video.player.getSub().url);
        assertFalse(chooser.dialog.alert.isShowing());
        assertEquals(1, told[0]);
        SubtitleChooser bare = new SubtitleChooser(new players.PlayerController(), null);
        new EventDispatcher(0, bare).onFileSelected(file);
        assertNotNull(bare.player.getSub());
    }

    @Test
    public void listsScrollToTheRightItem() {
        VideoActivity video = start(VideoActivity.class);
        CustomRecyclerView list = video.binding.track;
        TrackAdapter tracks = video.trackAdapter;
        for (int i = 0; i < 8; i++) tracks.items.add(track(i == 5));
        tracks.notifyDataSetChanged();
        EpisodeAdapterHolder eh = new EpisodeAdapterHolder(list);
        TrackAdapterHolder th = new TrackAdapterHolder(list);
        OoOo0oOoO0Oo0Oo0_2 session = new OoOo0oOoO0Oo0Oo0_2();
        session.oOo0oOo0Oo0oO0Oo = eh;
        assertEquals(3, run(5, new SelectionHolder(eh, 3, null), list));
        assertEquals(0, run(4, session, list));
        tracks.target = 4;
        assertEquals(4, run(7, new PairHolder(th, tracks), list));
        assertEquals(0, run(6, session, list));
        Dispatcher.episodes.clear();
        Dispatcher.episodes.addAll(Arrays.asList(episode(false), episode(true), episode(false)));
        assertEquals(1, run(9, new PairHolder(eh, null), list));
        assertEquals(0, run(11, new PairHolder(eh, null), list));
        assertEquals(2, run(12, new PairHolder(eh, null), list));
        List<Object> queue = VideoPlaybackState.instance.queue(), second = VideoPlaybackState.secondary.items();
        queue.clear();
        queue.addAll(Arrays.asList("a", "b", "c", "d"));
        VideoPlaybackState.instance.current = "d";
        assertEquals(3, run(10, new PairHolder(th, null), list));
        second.clear();
        second.addAll(Arrays.asList("x", "y"));
        VideoPlaybackState.secondary.current = "y";
        assertEquals(1, run(13, new SelectionHolder(null, 0, new ControllerBinding(list)), list));
        TrackHolder holder = new TrackHolder(tracks);
        holder.list.value = list;
        assertEquals(5, run(14, holder, list));
        EpisodeDialog dialog = new EpisodeDialog(video, new ArrayList<>(Dispatcher.episodes));
        dialog.show();
        idleMainLooper();
        assertEquals(1, ((VerticalGridView) dialog.holder.grid.value).getSelectedPosition());
        assertEquals(-1, dialog.holder.position);
        idleMainLooper(300, MILLISECONDS);
        assertEquals(1, dialog.holder.position);
    }

    @Test
    public void pendingSeekIsAppliedAndCleared() {
        CastActivity cast = start(CastActivity.class);
        VideoActivity video = start(VideoActivity.class);
        cast.player.seekTo(60000);
        video.player.seekTo(60000);
        cast.seek(10000);
        video.seek(-10000);
        idleMainLooper(500, MILLISECONDS);
        assertEquals(70000, cast.player.getPosition());
        assertEquals(50000, video.player.getPosition());
        assertEquals(0, cast.castView.index + video.seekView.index);
        idleMainLooper(1000, MILLISECONDS);
        assertEquals(View.GONE, cast.castView.getVisibility());
        assertEquals(View.GONE, video.seekView.getVisibility());
        CustomTitleView title = new CustomTitleView(video, null);
        title.visible = true;
        new ActionRunnable(22, title).run();
        assertFalse(title.visible);
    }
}
