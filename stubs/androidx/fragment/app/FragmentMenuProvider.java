// Stand-in for FragmentManager's menu provider.
package androidx.fragment.app;

public class FragmentMenuProvider {
    public Owner owner;

    public FragmentMenuProvider(Owner owner) {
        this.owner = owner;
    }

    /**
     * Takes no menu item here; FragmentManager's version receives the selected MenuItem and passes
     * it on to fragments.
     */
    public interface Owner {
        boolean dispatchOptionsItemSelected();
    }
}
