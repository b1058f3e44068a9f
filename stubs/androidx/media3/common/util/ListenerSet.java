// Stand-in for media3 ListenerSet.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

/**
 * Holds no listeners, unlike media3's class.
 */
public final class ListenerSet<T> {

    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }
}
