// Stand-in for media3 AudioAttributes.
package androidx.media3.common;

public final class AudioAttributes {
}
