package common;

import android.support.v4.media.session.MediaSessionCompat;

/** Component built from a source and a session. */
public class PairComponent {
    public final ComponentSource source;
    public final MediaSessionCompat session;

    public PairComponent(ComponentSource source, MediaSessionCompat session) {
        this.source = source;
        this.session = session;
    }
}
