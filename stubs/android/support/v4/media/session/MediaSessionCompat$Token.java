// Stand-in for support-media MediaSessionCompat.Token.
package android.support.v4.media.session;

public final class MediaSessionCompat$Token {
}
