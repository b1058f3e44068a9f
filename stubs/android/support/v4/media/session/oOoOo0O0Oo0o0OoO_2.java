// Stand-in for support-media MediaControllerImplApi29.
package android.support.v4.media.session;

import android.content.Context;

public class oOoOo0O0Oo0o0OoO_2 extends OoOoOo0O0o0oO0o0_2 {

    public oOoOo0O0Oo0o0OoO_2(Context context, MediaSessionCompat$Token token) {
        super(context, token);
    }
}
