// Stand-in for androidx.lifecycle Lifecycle and its events.
package androidx.lifecycle;

public abstract class Lifecycle {

    public enum Event { ON_PAUSE, ON_STOP }
}
