// Stand-in for a scrambled androidx.fragment class.
package androidx.fragment.app;

public class oOoO0Oo0OoOoOoOo_2 {
    public Manager oOo0oO0o0O0O0Oo0;

    public interface Manager {
        void oOoO0oOoOoOoO0oO();
    }
}
