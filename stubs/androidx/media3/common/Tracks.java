// Stand-in for media3 Tracks.
package androidx.media3.common;

public final class Tracks {
}
