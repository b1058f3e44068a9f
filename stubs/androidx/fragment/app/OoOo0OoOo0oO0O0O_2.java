// Stand-in for androidx.fragment FragmentManagerViewModel.
package androidx.fragment.app;

public class OoOo0OoOo0oO0O0O_2 extends androidx.lifecycle.OoOo0OoOo0oO0O0O_2 {
    public final boolean stateAutomaticallyRetained;

    public OoOo0OoOo0oO0O0O_2(boolean stateAutomaticallyRetained) {
        this.stateAutomaticallyRetained = stateAutomaticallyRetained;
    }
}
