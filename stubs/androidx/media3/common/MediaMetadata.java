// Stand-in for media3 MediaMetadata.
package androidx.media3.common;

public final class MediaMetadata {
}
