/*
 * Inflates the video layout and exposes the views a player screen drives: the video surface, the
 * name and time texts, the seek view, and the episode and track lists, each looked up once by id.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomSeekView;

import views.ControlViewBinding;

public final class ActivityVideoBinding {

    public final View root;
    public final View video;
    public final ControlViewBinding control;
    public final TextView name;
    public final TextView time;
    public final CustomSeekView seek;
    public final CustomRecyclerView episode;
    public final CustomRecyclerView track;

    private ActivityVideoBinding(View root) {
        this.root = root;
        this.video = root.findViewById(R.id.video);
        // The control view is not kept directly; it is wrapped in a ControlViewBinding, so its
        // inner views are reached through that object.
        this.control = new ControlViewBinding(root.findViewById(R.id.control));
        this.name = root.findViewById(R.id.name);
        this.time = root.findViewById(R.id.time);
        this.seek = root.findViewById(R.id.seek);
        this.episode = root.findViewById(R.id.episode);
        this.track = root.findViewById(R.id.track);
    }

    /**
     * Inflated without a parent; every lookup runs in the constructor, so all fields are set
     * before the binding is returned.
     */
    public static ActivityVideoBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoBinding(inflater.inflate(R.layout.activity_video, null));
    }
}
