package app.ui.holder;

// A pending seek offset (ms) and the cast screen it applies to.
public final class CastHolder {

    public final int index;
    public final Object payload;

    public CastHolder(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }
}
