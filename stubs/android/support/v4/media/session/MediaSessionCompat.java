// Stand-in for support-media MediaSessionCompat: its implementation object and session token.
package android.support.v4.media.session;

public class MediaSessionCompat {
    public Object impl;

    public static final class Token {
    }
}
