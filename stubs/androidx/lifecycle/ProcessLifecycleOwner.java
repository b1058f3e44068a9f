// Stand-in for androidx.lifecycle ProcessLifecycleOwner.
package androidx.lifecycle;

/**
 * Same default counters and flags as ProcessLifecycleOwner, but no activity callbacks update them
 * here.
 */
public class ProcessLifecycleOwner {
    public LifecycleRegistry registry = new LifecycleRegistry();
    public int resumedCounter;
    public boolean pauseSent = true;
    public int startedCounter;
    public boolean stopSent = true;
}
