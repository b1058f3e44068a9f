/*
 * Plays a cast video on the video layout and turns a horizontal drag on the video into a seek.
 * Each drag step adds to a pending offset on the seek view, and only one seek task is posted, 500
 * ms after the last step; the hide task is likewise kept single by startTimer. refreshPlayer
 * copies the player's time text into the time view.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fongmi.android.tv.databinding.ActivityVideoBinding;
import com.fongmi.android.tv.ui.custom.CustomSeekView;

import app.player.PlayerController;
import app.ui.callback.ActivityTouchListener;
import app.ui.holder.CastHolder;
import app.ui.tasks.ActionRunnable;
import gesture.VideoPlaybackState;

public class CastActivity extends Activity {

    public ActivityVideoBinding binding;
    public VideoPlaybackState gestureHandler;
    public final PlayerController player = new PlayerController();
    public CustomSeekView castView;
    private Runnable seekTask;
    private Runnable hideTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The cast screen uses the video layout's video view, seek view and time.
        castView = binding.seek;
        // Built once and reused, so startTimer can cancel this same object by identity.
        hideTask = new ActionRunnable(21, castView);
        // A horizontal drag on the video seeks.
        gestureHandler = new VideoPlaybackState(this, new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags more vertical than horizontal are not handled.
                if (Math.abs(dx) <= Math.abs(dy)) return false;
                // dx is the distance since the previous scroll event, positive when the finger
                // moves left, so negating it makes a rightward drag positive; a 3 px move to the
                // right gives an offset of +300.
                seek((int) (-dx * 100));
                return true;
            }
        }));
        binding.video.setOnTouchListener(new ActivityTouchListener(0, this));
    }

    // Adds to the pending offset; it is applied once no further seek comes for 500 ms.
    public void seek(int offset) {
        castView.add(offset);
        // Cancels the previously posted seek task, so a run of drags ends in a single seek.
        castView.removeCallbacks(seekTask);
        // The CastHolder is built now, taking castView.index as it is at this call, not when the
        // task runs.
        castView.postDelayed(seekTask = new ActionRunnable(19, new CastHolder(castView.index, this)), 500);
    }

    public void refreshPlayer() {
        // updateTime runs first so player.time holds the current text before it is shown.
        player.updateTime();
        binding.time.setText(player.time);
    }

    // (Re)starts the timer that hides the seek view.
    public void startTimer() {
        // Removing before posting keeps at most one hide pending, so the view hides 1000 ms after
        // the latest call.
        castView.removeCallbacks(hideTask);
        castView.postDelayed(hideTask, 1000);
    }
}
