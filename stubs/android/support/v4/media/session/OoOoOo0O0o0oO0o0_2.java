// Stand-in for support-media MediaControllerImplApi21.
package android.support.v4.media.session;

import android.content.Context;

public class OoOoOo0O0o0oO0o0_2 {
    public final Context context;
    public final MediaSessionCompat$Token token;

    public OoOoOo0O0o0oO0o0_2(Context context, MediaSessionCompat$Token token) {
        this.context = context;
        this.token = token;
    }
}
