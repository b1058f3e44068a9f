/*
 * Interface for an operation applied to a View that returns a boolean.
 */
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
