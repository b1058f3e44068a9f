package androidx.media3.common;

import function.Supplier;

/**
 * Deferred call into SimpleBasePlayer. State and index are captured when the object is built and
 * passed unchanged each time get() runs.
 */
public final class OoOo0oO0o0o0oOo0 implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final int index;

    public OoOo0oO0o0o0oOo0(SimpleBasePlayer.State state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override // function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.OoOo0o0Oo0oO0o0o(this.state, this.index);
            case 1:
                return SimpleBasePlayer.OoOo0OoOo0oO0O0O(this.state, this.index);
            // Any kind other than 0 or 1 takes this branch.
            default:
                return SimpleBasePlayer.OoOo0OoO0OoO0oO0(this.state, this.index);
        }
    }
}
