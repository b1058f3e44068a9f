/*
 * Defers one SimpleBasePlayer state update until get() is called. kind picks how index is applied:
 * 0 sets the repeat mode, 1 sets the device volume, and any other kind sets the current media item
 * index.
 */
package androidx.media3.common;

import function.Supplier;

public final class StateSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final int index;

    /**
     * The argument order differs from the field order, because kind is passed last.
     */
    public StateSupplier(SimpleBasePlayer.State state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override // function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.withRepeatMode(this.state, this.index);
            case 1:
                return SimpleBasePlayer.withDeviceVolume(this.state, this.index);
            default:
                return SimpleBasePlayer.withCurrentMediaItemIndex(this.state, this.index);
        }
    }
}
