/*
 * Static view helpers that cannot be instantiated. offsetLeftAndRight hands the offset to the
 * view's own method, taking the offset first.
 */
package compat;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers. */
public final class ViewSupport {
    // Running animators by view.
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }

    public static void offsetLeftAndRight(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
