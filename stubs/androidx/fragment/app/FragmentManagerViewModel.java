// Stand-in for androidx.fragment FragmentManagerViewModel.
package androidx.fragment.app;

public class FragmentManagerViewModel extends androidx.lifecycle.ViewModel {
    public final boolean stateAutomaticallyRetained;

    /**
     * Only records the flag; the real view model also keeps retained fragments and the view models
     * of child fragment managers.
     */
    public FragmentManagerViewModel(boolean stateAutomaticallyRetained) {
        this.stateAutomaticallyRetained = stateAutomaticallyRetained;
    }
}
