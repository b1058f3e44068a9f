/*
 * Plays one vod that arrives as JSON in the launch intent, together with a site key. onCreate
 * decodes the vod, shows its name, wires the gesture and touch handling, and copies the vod's
 * episodes into the shared Dispatcher.episodes list and the episode adapter, selecting the first
 * episode. D-pad left and right and horizontal drags both feed seek, which adds to a pending
 * offset in seekView that a delayed task applies. Choosing an episode rewinds the player and
 * writes a History row keyed by key@vodId. The menu and captions keys open the episode and
 * subtitle dialogs.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.databinding.ActivityVideoBinding;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.ui.adapter.EpisodeAdapter;
import com.fongmi.android.tv.ui.adapter.TrackAdapter;
import com.fongmi.android.tv.ui.custom.CustomSeekView;

import java.util.ArrayList;

import app.common.PairHolder;
import app.databinding.EpisodeAdapterHolder;
import app.databinding.TrackAdapterHolder;
import app.dispatch.Dispatcher;
import app.ui.callback.ActivityTouchListener;
import app.ui.callback.ResultClickSpan;
import app.ui.holder.VideoHolder;
import app.ui.tasks.ActionRunnable;
import dialogs.SubtitleDialog;
import dispatch.EpisodeDialog;
import dispatch.EventDispatcher;
import dispatch.SubtitleHandler;
import gesture.VideoPlaybackState;
import players.PlayerController;
import subtitles.SubtitleChooser;
import widget.TouchRelay;

public class VideoActivity extends Activity implements TouchRelay.Callback {

    public ActivityVideoBinding binding;
    public VideoPlaybackState playbackState;
    public final PlayerController player = new PlayerController();
    public final TrackAdapter trackAdapter = new TrackAdapter();
    public EpisodeAdapter episodeAdapter;
    public CustomSeekView seekView;
    public Episode episode;
    public Vod vod;
    public boolean playing;
    private Runnable seekTask;
    private Runnable hideTask;

    public static void start(Activity activity, String key, Vod vod) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("vod", App.instance.gson.toJson(vod)));
    }

    public String getKey() {
        return getIntent().getStringExtra("key");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        vod = App.instance.gson.fromJson(getIntent().getStringExtra("vod"), Vod.class);
        showName();
        seekView = binding.seek;
        hideTask = new ActionRunnable(21, seekView);
        // Long press shows the hold hint, a horizontal drag seeks; both hints go on lift.
        playbackState = new VideoPlaybackState(this, new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Clearing both flags on every touch-down means a new gesture never inherits hold
                // or seek state from the last one.
                playbackState.holding = playbackState.seeking = false;
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                playbackState.holding = true;
                binding.control.holdHint.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Vertically dominant scrolls are ignored here and leave seeking unset, so only
                // sideways drags seek.
                if (Math.abs(dx) <= Math.abs(dy)) return false;
                playbackState.seeking = true;
                binding.control.seekHint.setVisibility(View.VISIBLE);
                // distanceX is the previous x minus the current x, so dragging right gives a
                // negative dx and a positive offset. For example, a 5 px move to the right gives
                // dx = -5 and seek(500), half a second forward.
                seek((int) (-dx * 100));
                return true;
            }
        }));
        binding.video.setOnTouchListener(new ActivityTouchListener(2, this));
        // The activity is the TouchRelay's callback, and its onTouched restarts the hide timer
        // while the controls are touched.
        binding.control.root.setOnTouchListener(new ActivityTouchListener(3, new TouchRelay(this)));
        episodeAdapter = new EpisodeAdapter(this::selectEpisode);
        // The list is static and shared, so it is cleared first to drop a previous video's
        // episodes before this vod's are added.
        Dispatcher.episodes.clear();
        Dispatcher.episodes.addAll(vod.getEpisodes());
        // The guard matters for a vod without episodes: episode stays null and no History row is
        // written. The adapter gets the same Episode objects, so the activated mark set here shows
        // in its rows.
        if (!Dispatcher.episodes.isEmpty()) selectEpisode(Dispatcher.episodes.get(0));
        episodeAdapter.items.addAll(Dispatcher.episodes);
        binding.episode.setAdapter(episodeAdapter);
        binding.track.setAdapter(trackAdapter);
        // post runs these after onCreate returns, from the view's message queue.
        binding.episode.post(new ActionRunnable(9, new PairHolder(new EpisodeAdapterHolder(binding.episode), episodeAdapter)));
        binding.track.post(new ActionRunnable(7, new PairHolder(new TrackAdapterHolder(binding.track), trackAdapter)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Each press moves 10000 ms, and presses within the debounce window add up.
            case KeyEvent.KEYCODE_DPAD_LEFT -> seek(-10000);
            case KeyEvent.KEYCODE_DPAD_RIGHT -> seek(10000);
            case KeyEvent.KEYCODE_MENU -> showEpisodes();
            case KeyEvent.KEYCODE_CAPTIONS -> showSubtitles();
            default -> {
                return super.onKeyDown(keyCode, event);
            }
        }
        // Returning true for the four handled keys keeps the system from acting on them as well.
        return true;
    }

    // Adds to the pending offset; it is applied once no further seek comes for 500 ms.
    public void seek(int offset) {
        seekView.add(offset);
        // Cancelling the pending task leaves at most one apply pending, which is always the
        // newest.
        seekView.removeCallbacks(seekTask);
        // The cumulative index is copied into the holder now, as an int. Two right presses within
        // 500 ms give add(10000) twice, index 20000, the text "+20s", and one remaining task
        // carrying 20000.
        seekView.postDelayed(seekTask = new ActionRunnable(20, new VideoHolder(seekView.index, this)), 500);
    }

    public void refreshPlayer() {
        // The time text is recomputed from the player before it is copied. selectEpisode and the
        // subtitle handler both call this.
        player.updateTime();
        binding.time.setText(player.time);
    }

    // (Re)starts the timer that hides the seek view.
    public void startProgress() {
        // Removing the pending run first restarts the full 1000 ms rather than letting an earlier
        // timer fire early.
        seekView.removeCallbacks(hideTask);
        seekView.postDelayed(hideTask, 1000);
    }

    @Override
    public void onTouched() {
        startProgress();
    }

    // The name, then the type (where the list entry names one) as a link to the vod screen.
    private void showName() {
        SpannableStringBuilder text = new SpannableStringBuilder(vod.toString());
        if (vod.typeName != null) {
            Class type = new Class();
            type.typeId = vod.typeId;
            type.typeName = vod.typeName;
            Result result = new Result();
            // The Result holds a single type built from the vod's id and name, so the span's
            // target knows which category was clicked.
            result.getTypes().add(type);
            text.append(' ').append(vod.typeName, new ResultClickSpan(this, result), 0);
            // Spans in a TextView only receive clicks with a link movement method, so this is set
            // only when a type link was added.
            binding.name.setMovementMethod(LinkMovementMethod.getInstance());
        }
        binding.name.setText(text);
    }

    // The chosen episode takes the activated mark, and the video goes to the top of the history.
    public void selectEpisode(Episode episode) {
        // Matching is by object identity, so exactly one item is marked when the episode comes
        // from the list, and none otherwise.
        for (Episode item : Dispatcher.episodes) item.activated = item == episode;
        this.episode = episode;
        playing = true;
        // Rewinding comes before the position is read, so the History row records the position
        // after the seek to 0.
        player.seekTo(0);
        refreshPlayer();
        // Six values are bound, and the eight trailing columns are written as 0. The key joins
        // site key and vod id, so key "a" and vodId "42" give "a@42". createTime is the current
        // epoch time in ms.
        AppDatabase.get().getWritableDatabase().execSQL("REPLACE INTO History (`key`, vodName, episodeUrl, createTime, position, duration, revSort, revPlay, opening, ending, speed, player, scale, cid)"
                + " VALUES (?, ?, ?, ?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0)", new Object[]{getKey() + "@" + vod.vodId, vod.vodName, episode.url, System.currentTimeMillis(), player.getPosition(), player.duration});
    }

    public void showEpisodes() {
        // The dialog gets its own list, so changes to it do not reorder or resize
        // Dispatcher.episodes, although the Episode objects are shared.
        new EpisodeDialog(this, new ArrayList<>(Dispatcher.episodes)).show();
    }

    public void showSubtitles() {
        SubtitleChooser chooser = new SubtitleChooser(player, new SubtitleHandler(this::refreshPlayer));
        // The dialog's events go to the chooser, and chooser.dialog must be set before alert is
        // shown.
        chooser.dialog = new SubtitleDialog(this, getExternalFilesDir(null), new EventDispatcher(0, chooser));
        chooser.dialog.alert.show();
    }
}
