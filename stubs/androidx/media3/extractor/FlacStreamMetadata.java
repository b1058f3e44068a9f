// Stand-in for media3 FlacStreamMetadata.
package androidx.media3.extractor;

public final class FlacStreamMetadata {
    public final int sampleRate;

    public FlacStreamMetadata(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * Unclamped, unlike media3, which limits it to the stream's samples.
     */
    public long getSampleNumber(long timeUs) {
        return timeUs * sampleRate / 1_000_000;
    }
}
