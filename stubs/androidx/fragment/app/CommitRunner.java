// Stand-in for FragmentManager's pending-commit runner.
package androidx.fragment.app;

public class CommitRunner {
    public Manager manager;

    public interface Manager {
        void execPendingActions();
    }
}
