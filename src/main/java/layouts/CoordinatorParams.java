package layouts;

import android.view.ViewGroup;

/** Layout params of a CoordinatorLayout child, with its behavior (null when none). */
public class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    public final Object behavior;

    public CoordinatorParams(int width, int height, Object behavior) {
        super(width, height);
        this.behavior = behavior;
    }
}
