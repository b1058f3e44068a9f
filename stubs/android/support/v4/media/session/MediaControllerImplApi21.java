// Stand-in for support-media MediaControllerImplApi21.
package android.support.v4.media.session;

import android.content.Context;

public class MediaControllerImplApi21 {
    public final Context context;
    public final MediaSessionCompat.Token token;

    /**
     * Only stores the context and token; the support library's constructor also builds a framework
     * MediaController from the token.
     */
    public MediaControllerImplApi21(Context context, MediaSessionCompat.Token token) {
        this.context = context;
        this.token = token;
    }
}
