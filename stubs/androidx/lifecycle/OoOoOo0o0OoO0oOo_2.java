// Stand-in for androidx.lifecycle LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;

public class OoOoOo0o0OoO0oOo_2 extends Lifecycle {
    public final ArrayList<Observer<Lifecycle.Event>> observers = new ArrayList<>();
    public Lifecycle.Event last;

    public void oOoOoOo0O0O0oO0o(Lifecycle.Event event) {
        last = event;
        for (Observer<Lifecycle.Event> o : new ArrayList<>(observers)) o.onChanged(event);
    }
}
