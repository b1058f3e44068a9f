/*
 * A callback that takes a view and its InsetsCompat and returns an InsetsCompat.
 */
package compat;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
