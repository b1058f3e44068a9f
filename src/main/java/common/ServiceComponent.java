/*
 * Its fields are final and set once, in the same order as the constructor's arguments. Nothing is
 * checked, so null arguments stay null.
 */
package common;

import android.support.v4.media.session.MediaSessionCompat;

import di.Dependency;

/** Component built from four dependencies, a source, a config and a session. */
public class ServiceComponent {
    public final Dependency first;
    public final Dependency second;
    public final Dependency third;
    public final Dependency fourth;
    public final ServiceSource source;
    public final ServiceConfig config;
    public final MediaSessionCompat session;

    /**
     * The four Dependency arguments share one type, so swapping them still compiles and goes
     * unnoticed.
     */
    public ServiceComponent(Dependency first, Dependency second, Dependency third, Dependency fourth,
            ServiceSource source, ServiceConfig config, MediaSessionCompat session) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.source = source;
        this.config = config;
        this.session = session;
    }
}
