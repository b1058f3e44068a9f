/*
 * Inflates the crash screen layout and looks up its details and restart views once, so callers
 * reach them through final fields.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.fongmi.android.okbhtv.R;

public final class ActivityCrashBinding {

    public final View root;
    public final View details;
    public final View restart;

    private ActivityCrashBinding(View root) {
        this.root = root;
        this.details = root.findViewById(R.id.details);
        this.restart = root.findViewById(R.id.restart);
    }

    /**
     * Inflates with no parent, so the layout root's own layout parameters are not applied.
     */
    public static ActivityCrashBinding inflate(LayoutInflater inflater) {
        return new ActivityCrashBinding(inflater.inflate(R.layout.activity_crash, null));
    }
}
