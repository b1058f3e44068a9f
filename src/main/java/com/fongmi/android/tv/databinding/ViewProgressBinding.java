/*
 * Wraps an existing progress bar as a binding whose root is that bar.
 */
package com.fongmi.android.tv.databinding;

import android.widget.ProgressBar;

public final class ViewProgressBinding {

    public final ProgressBar root;

    public ViewProgressBinding(ProgressBar root) {
        this.root = root;
    }
}
