/*
 * Inflates the live screen layout and keeps the video view and the group list view, looked up by
 * id once.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.ui.custom.CustomLiveListView;

public final class ActivityLiveBinding {

    public final View root;
    public final View video;
    public final CustomLiveListView group;

    private ActivityLiveBinding(View root) {
        this.root = root;
        this.video = root.findViewById(R.id.video);
        this.group = root.findViewById(R.id.group);
    }

    /**
     * With no parent view passed, the caller attaches root, for example through setContentView.
     */
    public static ActivityLiveBinding inflate(LayoutInflater inflater) {
        return new ActivityLiveBinding(inflater.inflate(R.layout.activity_live, null));
    }
}
