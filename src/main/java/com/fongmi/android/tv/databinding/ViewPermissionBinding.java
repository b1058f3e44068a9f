/*
 * Inflates the permission layout and keeps its root and hint view, the hint looked up by id once.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.fongmi.android.okbhtv.R;

public final class ViewPermissionBinding {

    public final View root;
    public final View hint;

    private ViewPermissionBinding(View root) {
        this.root = root;
        this.hint = root.findViewById(R.id.hint);
    }

    /**
     * Inflated with no parent; the caller attaches root.
     */
    public static ViewPermissionBinding inflate(LayoutInflater inflater) {
        return new ViewPermissionBinding(inflater.inflate(R.layout.view_permission, null));
    }
}
