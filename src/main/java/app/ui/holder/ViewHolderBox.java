/*
 * Holds one floating box, fixed when the holder is built.
 */
package app.ui.holder;

public final class ViewHolderBox {

    public final FloatingBox box;

    public ViewHolderBox(FloatingBox box) {
        this.box = box;
    }
}
