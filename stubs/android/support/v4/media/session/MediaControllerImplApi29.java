// Stand-in for support-media MediaControllerImplApi29.
package android.support.v4.media.session;

import android.content.Context;

public class MediaControllerImplApi29 extends MediaControllerImplApi21 {

    /**
     * Only passes its arguments up, so like the stub parent it builds no framework
     * MediaController.
     */
    public MediaControllerImplApi29(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
