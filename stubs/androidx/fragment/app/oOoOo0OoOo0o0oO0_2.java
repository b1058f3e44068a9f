// Stand-in for FragmentManager's menu provider.
package androidx.fragment.app;

public class oOoOo0OoOo0o0oO0_2 {
    public Owner oOoOoOoOoOoOoO0o;

    public oOoOo0OoOo0o0oO0_2(Owner owner) {
        oOoOoOoOoOoOoO0o = owner;
    }

    public interface Owner {
        boolean OoOoO0o0oO0O0O0O();
    }
}
