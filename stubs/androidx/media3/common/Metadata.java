// Stand-in for media3 Metadata.
package androidx.media3.common;

public final class Metadata {
}
