package common;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

/** Component built from a source and a session. */
public class PairComponent {
    public final ComponentSource source;
    public final OoOo0oOoO0Oo0Oo0_2 session;

    public PairComponent(ComponentSource source, OoOo0oOoO0Oo0Oo0_2 session) {
        this.source = source;
        this.session = session;
    }
}
