/*
 * Holds a single no-argument touch Callback, set once at construction and exposed as a final
 * field.
 */
package widget;

public final class TouchRelay {

    public interface Callback {
        void onTouched();
    }

    public final Callback callback;

    public TouchRelay(Callback callback) {
        this.callback = callback;
    }
}
