/*
 * Pairs a spinner with a position, both fixed at construction; SpinnerOwner wraps it.
 */
package app.ui.selector;

import android.widget.Spinner;

public final class SpinnerHolder {

    public final Spinner spinner;
    public final int position;

    public SpinnerHolder(Spinner spinner, int position) {
        this.spinner = spinner;
        this.position = position;
    }
}
