// Stand-in for material SwipeDismissBehavior.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int swipeDirection;

    /**
     * Real class always returns true here.
     */
    public boolean canSwipeDismissView(View view) {
        return view.isEnabled();
    }
}
