/*
 * Drives the app's activities under Robolectric and checks how playback screens behave. It covers
 * touch routing and tap counting, live groups locked behind a password from the loaded config, the
 * episode dialog, the type link from a video to its category screen, history order and deletion,
 * subtitle file choice, list focus through ActionRunnable codes, and pending seeks. Tests set
 * shared static state (ConfigHolder, Dispatcher.episodes, VideoPlaybackState, the database)
 * directly, and small helpers build intents, touch events, episodes and tracks.
 */
package playback;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.adapter.TrackAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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
import app.ui.callback.ItemSelectListener;
import app.ui.callback.LivePositionTask;
import app.ui.dialog.SelectionHolder;
import app.ui.dialog.TrackHolder;
import app.ui.tasks.ActionRunnable;
import configs.ConfigHolder;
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
        // Each activity gets an empty vod JSON extra and is run through Robolectric's full setup
        // before it is returned.
        return Robolectric.buildActivity(type, new Intent().putExtra("vod", "{}")).setup().get();
    }

    // The video screen as a video card opens it.
    static VideoActivity video(String vod) {
        return Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("key", "k").putExtra("vod", vod)).setup().get();
    }

    static String text(View list, int index) {
        // Assumes the child at index is a TextView; any other view throws ClassCastException.
        return ((TextView) ((ViewGroup) list).getChildAt(index)).getText().toString();
    }

    static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, at point (10, 10).
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    static Episode episode(boolean activated) {
        Episode episode = new Episode();
        episode.activated = activated;
        return episode;
    }

    static Track track(boolean selected) {
        Track track = new Track();
        track.selected = selected;
        return track;
    }

    // A double tap on the group list, then the text in the pass dialog it opens.
    static PassDialog enter(LiveActivity live, String text) {
        // Two ACTION_UP events sent one right after the other make the double tap that opens the
        // dialog.
        live.binding.group.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        live.binding.group.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        PassDialog dialog = (PassDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.binding.input.setText(text);
        dialog.binding.positive.performClick();
        return dialog;
    }

    static int run(int kind, Object payload, CustomRecyclerView list) {
        // Returns the index of the focused child, or -1 when no child of list has focus.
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
        // Both hints are visible and both flags set; a single up on the video view must hide both.
        video.playbackState.holding = video.playbackState.seeking = true;
        video.binding.video.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        assertEquals(View.GONE, hold.getVisibility());
        assertEquals(View.GONE, seek.getVisibility());
        assertTrue(video.binding.video.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN)));
        video.playbackState.enabled = false;
        // With playback disabled, the video view stops consuming touches.
        assertFalse(video.binding.video.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN)));
        int[] counts = new int[3];
        // The listener returns false for the down but still runs the relay once, which leaves
        // counts[0] at 1.
        assertFalse(new ActivityTouchListener(3, new TouchRelay(() -> counts[0]++)).onTouch(hold, event(MotionEvent.ACTION_DOWN)));
        TapHandler tap = new TapHandler(() -> counts[1]++, () -> counts[2]++);
        ActivityTouchListener listener = new ActivityTouchListener(4, tap);
        listener.onTouch(hold, event(MotionEvent.ACTION_UP));
        listener.onTouch(hold, event(MotionEvent.ACTION_UP));
        // The first up counts as a single tap and the second as a double tap, giving {1, 1, 1}.
        assertArrayEquals(new int[]{1, 1, 1}, counts);
        // Moving the last up time back a second makes the next up too far from it, so it counts as
        // a single tap again.
        tap.lastUpTime -= 1000;
        listener.onTouch(hold, event(MotionEvent.ACTION_UP));
        assertArrayEquals(new int[]{1, 2, 1}, counts);
    }

    @Test
    public void liveGroupsFromTheConfigAndThePassword() throws Exception {
        // Four live groups, two of them locked with the same password a.
        ConfigHolder.INSTANCE.load(Config.create("c").json("{'lives':[{'name':'N'},{'name':'L1','pass':'a'},{'name':'S'},{'name':'L2','pass':'a'}]}"));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.onAction(3);
        // onAction(3) starts the live screen; its intent is taken from the home activity.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Only the unlocked groups N and S are listed at first, and the first is current.
        assertEquals("N S", text(live.binding.group, 0) + " " + text(live.binding.group, 1));
        assertSame(live.groupAdapter.items.get(0), live.currentGroup);
        for (String text : new String[]{"  ", "z"}) {
            // A blank and a wrong password both close the dialog and leave both groups locked.
            assertFalse(enter(live, text).isShowing());
            assertEquals(2, live.lockedGroups.size());
        }
        live.setPosition(4);
        // The password padded with spaces still unlocks both L1 and L2, which are added after S.
        assertFalse(enter(live, " a ").isShowing());
        assertEquals("S L1 L2", text(live.binding.group, 1) + " " + text(live.binding.group, 2) + " " + text(live.binding.group, 3));
        // Selection and the current group move to the first unlocked group, and position is reset
        // from 4 to 0.
        assertEquals(2, live.binding.group.getSelectedPosition());
        assertSame(live.groupAdapter.items.get(2), live.currentGroup);
        assertEquals(0, live.position);
        assertTrue(live.lockedGroups.isEmpty());
    }

    @Test
    public void positionTaskSetsPosition() {
        LiveActivity live = start(LiveActivity.class);
        new LivePositionTask(live, 7, 0).run();
        assertEquals(7, live.position);
    }

    @Test
    public void episodeDialogMovesThePlayingMark() {
        // Two episodes, and the grid lists b second.
        VideoActivity video = video("{'vod_play_url':'a$1#b$2'}");
        // b plays, b again is skipped (the position stays), then a plays.
        int[] picks = {1, 1, 0}, positions = {0, 5000, 0};
        for (int i = 0; i < 3; i++) {
            video.onKeyDown(KeyEvent.KEYCODE_MENU, null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View grid = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("b", text(grid, 1));
            ((ViewGroup) grid).getChildAt(picks[i]).performClick();
            assertFalse(dialog.isShowing());
            Episode pick = Dispatcher.episodes.get(picks[i]), other = Dispatcher.episodes.get(1 - picks[i]);
            assertSame(pick, video.episode);
            assertTrue(pick.activated && !other.activated);
            // A new pick starts at 0, while picking the playing episode again keeps the 5000 set
            // by seekTo at the end of the last loop.
            assertEquals(positions[i], video.player.getPosition());
            video.player.seekTo(5000);
        }
    }

    @Test
    public void typeLinkOpensTheVodScreen() {
        VideoActivity video = video("{'vod_name':'V','type_id':'1','type_name':'M'}");
        Spanned name = (Spanned) video.binding.name.getText();
        assertEquals("V M", name.toString());
        // The span over character 2 is the type name M; clicking it starts the category screen.
        name.getSpans(2, 3, ClickableSpan.class)[0].onClick(video.binding.name);
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
        // The new screen carries key k and a type with id 1 named M.
        assertEquals("k 1 M", vod.key + " " + vod.result.getTypes().get(0).typeId + " " + vod.result.getTypes().get(0));
        new ItemSelectListener(vod, 2).onSelected(0);
        assertEquals(0, vod.binding.grid.getSelectedPosition());
        CharSequence plain = video("{'vod_name':'W'}").binding.name.getText();
        assertEquals("W", plain.toString());
        // Without a type the name is still a Spanned text, but it has no clickable span.
        assertEquals(0, ((Spanned) plain).getSpans(0, 1, ClickableSpan.class).length);
    }

    @Test
    public void historyListsWatchedVideosNewestFirst() {
        video("{'vod_id':'1','vod_name':'A','vod_play_url':'e$u'}");
        // Moves the clock a second on so the two watched entries get different times and B sorts
        // first.
        idleMainLooper(1, SECONDS);
        video("{'vod_id':'2','vod_name':'B','vod_play_url':'e$u'}");
        HistoryActivity h = start(HistoryActivity.class);
        assertEquals(Arrays.asList("B", "A"), h.adapter.items);
        // The delete button turns on delete mode, where clicking a row removes it.
        h.binding.delete.performClick();
        assertTrue(h.adapter.deleteMode);
        h.binding.recycler.getChildAt(0).performClick();
        assertEquals(Arrays.asList("A"), h.adapter.items);
        // A second press in delete mode asks before clearing all history.
        h.binding.delete.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete all history?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        // After the looper runs, the History table is empty and the list is cleared.
        assertEquals(0, DatabaseUtils.queryNumEntries(AppDatabase.get().getReadableDatabase(), "History"));
        assertTrue(h.adapter.items.isEmpty());
        h.binding.delete.performClick();
        // On an empty list the delete button is hidden.
        assertEquals(View.GONE, h.binding.delete.getVisibility());
    }

    @Test
    public void subtitleFileIsSetClosesAndTells() throws Exception {
        VideoActivity video = start(VideoActivity.class);
        File file = File.createTempFile("sub", ".srt");
        int[] told = new int[1];
        // The handler counts how often it is told about a chosen file.
        SubtitleChooser chooser = new SubtitleChooser(video.player, new SubtitleHandler(() -> told[0]++));
        chooser.dialog = new SubtitleDialog(video, file.getParentFile(), new EventDispatcher(0, chooser));
        chooser.dialog.alert.show();
        new EventDispatcher(0, chooser).onFileSelected(file);
        // Choosing a file sets its file URL as the subtitle, closes the dialog and tells the
        // handler once.
        assertEquals("file://" + file.getAbsolutePath(), video.player.getSub().url);
        assertFalse(chooser.dialog.alert.isShowing());
        assertEquals(1, told[0]);
        SubtitleChooser bare = new SubtitleChooser(new players.PlayerController(), null);
        // A chooser with no handler and no dialog still sets the subtitle.
        new EventDispatcher(0, bare).onFileSelected(file);
        assertNotNull(bare.player.getSub());
    }

    @Test
    public void listsScrollToTheRightItem() {
        VideoActivity video = start(VideoActivity.class);
        CustomRecyclerView list = video.binding.track;
        TrackAdapter tracks = video.trackAdapter;
        // Eight tracks, and only index 5 is selected.
        for (int i = 0; i < 8; i++) tracks.items.add(track(i == 5));
        tracks.notifyDataSetChanged();
        EpisodeAdapterHolder eh = new EpisodeAdapterHolder(list);
        TrackAdapterHolder th = new TrackAdapterHolder(list);
        MediaSessionCompat session = new MediaSessionCompat();
        session.impl = eh;
        // Each code reads its target index from the payload: 5 takes the holder's 3, and 7 takes
        // the adapter's target 4.
        assertEquals(3, run(5, new SelectionHolder(eh, 3, null), list));
        assertEquals(0, run(4, session, list));
        tracks.target = 4;
        assertEquals(4, run(7, new PairHolder(th, tracks), list));
        assertEquals(0, run(6, session, list));
        Dispatcher.episodes.clear();
        Dispatcher.episodes.addAll(Arrays.asList(episode(false), episode(true), episode(false)));
        // With only the middle episode activated, code 9 focuses it, 11 the first and 12 the last.
        assertEquals(1, run(9, new PairHolder(eh, null), list));
        assertEquals(0, run(11, new PairHolder(eh, null), list));
        assertEquals(2, run(12, new PairHolder(eh, null), list));
        List<Object> queue = VideoPlaybackState.instance.queue(), second = VideoPlaybackState.secondary.items();
        queue.clear();
        queue.addAll(Arrays.asList("a", "b", "c", "d"));
        VideoPlaybackState.instance.current = "d";
        // Code 10 focuses the current queue item d at index 3, and code 13 the current secondary
        // item y at 1.
        assertEquals(3, run(10, new PairHolder(th, null), list));
        second.clear();
        second.addAll(Arrays.asList("x", "y"));
        VideoPlaybackState.secondary.current = "y";
        assertEquals(1, run(13, new SelectionHolder(null, 0, new ControllerBinding(list)), list));
        TrackHolder holder = new TrackHolder(tracks);
        holder.list.value = list;
        // Code 14 focuses the selected track at 5.
        assertEquals(5, run(14, holder, list));
        EpisodeDialog dialog = new EpisodeDialog(video, new ArrayList<>(Dispatcher.episodes));
        dialog.show();
        idleMainLooper();
        // The grid selects the activated episode at once, but holder.position stays -1 until 300
        // ms have passed.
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
        // Both players start at 60000; the pending offsets of +10000 and −10000 are applied after
        // 500 ms, and both seek views are reset to index 0.
        cast.seek(10000);
        video.seek(-10000);
        idleMainLooper(500, MILLISECONDS);
        assertEquals(70000, cast.player.getPosition());
        assertEquals(50000, video.player.getPosition());
        assertEquals(0, cast.castView.index + video.seekView.index);
        // After another second both seek views are hidden.
        idleMainLooper(1000, MILLISECONDS);
        assertEquals(View.GONE, cast.castView.getVisibility());
        assertEquals(View.GONE, video.seekView.getVisibility());
        CustomTitleView title = new CustomTitleView(video, null);
        title.visible = true;
        // Code 22 hides a visible title view.
        new ActionRunnable(22, title).run();
        assertFalse(title.visible);
    }
}
