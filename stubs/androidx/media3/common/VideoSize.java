// Stand-in for media3 VideoSize.
package androidx.media3.common;

public final class VideoSize {
}
