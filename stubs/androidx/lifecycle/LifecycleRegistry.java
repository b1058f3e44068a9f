// Stand-in for androidx.lifecycle LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    public final ArrayList<Observer<Lifecycle.Event>> observers = new ArrayList<>();
    public Lifecycle.Event last;

    /**
     * Unlike the library, no main-thread check.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        last = event;
        for (Observer<Lifecycle.Event> o : new ArrayList<>(observers)) o.onChanged(event);
    }
}
