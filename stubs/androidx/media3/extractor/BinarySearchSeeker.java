// Stand-in for media3 BinarySearchSeeker.
package androidx.media3.extractor;

public abstract class BinarySearchSeeker {

    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
