/*
 * Wraps one SpinnerHolder, fixed at construction.
 */
package app.ui.selector;

public final class SpinnerOwner {

    public final SpinnerHolder holder;

    public SpinnerOwner(SpinnerHolder holder) {
        this.holder = holder;
    }
}
