/*
 * An immutable pair of platform Insets and a consumed flag, compared by value.
 */
package compat;

import android.graphics.Insets;

/** The system-window insets and whether they were consumed. */
public class InsetsImpl {
    public final Insets insets;
    public final boolean consumed;

    public InsetsImpl(Insets insets, boolean consumed) {
        this.insets = insets;
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsImpl && insets.equals(((InsetsImpl) o).insets) && consumed == ((InsetsImpl) o).consumed;
    }

    @Override
    public int hashCode() {
        // Equal objects get equal hashes, because equals compares both parts. A hash h with
        // consumed true gives 2h+1.
        return insets.hashCode() * 2 + (consumed ? 1 : 0);
    }
}
