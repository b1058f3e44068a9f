package app.ui.holder;

// A pending seek offset (ms) and the video screen it applies to.
public final class VideoHolder {

    public final int index;
    public final Object payload;

    public VideoHolder(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }
}
