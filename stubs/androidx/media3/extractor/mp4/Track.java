// Stand-in for media3 mp4 Track.
package androidx.media3.extractor.mp4;

public final class Track {
    public final int id;
    public final long timescale;

    public Track(int id, long timescale) {
        this.id = id;
        this.timescale = timescale;
    }
}
