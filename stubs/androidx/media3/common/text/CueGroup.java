// Stand-in for media3 CueGroup.
package androidx.media3.common.text;

public final class CueGroup {
}
