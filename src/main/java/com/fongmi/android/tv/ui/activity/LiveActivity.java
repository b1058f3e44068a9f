/*
 * Splits the config's live groups into open ones shown in the group list and locked ones held back
 * for the pass dialog. The first open group becomes current at position 0. A vertical fling on the
 * video posts a LivePositionTask for the next or previous position, and a tap handler on the group
 * list calls showPass, which opens the dialog only while locked groups remain. currentGroup and
 * position are the state setGroup and setPosition maintain.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.databinding.ActivityLiveBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.ActivityTouchListener;
import app.ui.callback.LivePositionTask;
import configs.ConfigHolder;
import dispatch.PassDialog;
import gesture.VideoPlaybackState;
import live.GroupAdapter;
import touch.TapHandler;

public class LiveActivity extends Activity {

    public ActivityLiveBinding binding;
    public VideoPlaybackState gestureHandler;
    public GroupAdapter groupAdapter;
    public final List<Group> lockedGroups = new ArrayList<>();
    public Group currentGroup;
    public int position;

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        // A context outside an activity has no task to start into, so the new task flag is added.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        groupAdapter = new GroupAdapter(this);
        // The config's groups: those with a pass wait in lockedGroups for the pass dialog.
        for (Group group : ConfigHolder.INSTANCE.lives) {
            // TextUtils.isEmpty treats both a null and a blank pass as no pass.
            if (TextUtils.isEmpty(group.getPass())) groupAdapter.items.add(group);
            else lockedGroups.add(group);
        }
        // When every group is locked or there are none, currentGroup stays null and position stays
        // 0.
        if (!groupAdapter.items.isEmpty()) setGroup((Group) groupAdapter.items.get(0));
        binding.group.setAdapter(groupAdapter);
        // A vertical fling on the video moves one channel up or down.
        gestureHandler = new VideoPlaybackState(this, new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Flings more horizontal than vertical are ignored.
                if (Math.abs(vy) <= Math.abs(vx)) return false;
                // An upward fling has negative vy and targets position + 1, a downward one
                // position - 1; the target is computed now and the task runs later on the video's
                // queue, so from 0 a downward fling passes -1.
                binding.video.post(new LivePositionTask(LiveActivity.this, position + (vy < 0 ? 1 : -1), 0));
                return true;
            }
        }));
        binding.video.setOnTouchListener(new ActivityTouchListener(1, this));
        // A double tap on the group list asks for the password of the locked groups.
        binding.group.setOnTouchListener(new ActivityTouchListener(4, new TapHandler(null, this::showPass)));
    }

    public void showPass() {
        // Does nothing once no locked groups remain.
        if (!lockedGroups.isEmpty()) new PassDialog(this).show();
    }

    // Shows the group's channels from the first one.
    public void setGroup(Group group) {
        currentGroup = group;
        setPosition(0);
    }

    /**
     * Only stores the index; nothing here checks it against the group's size.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
