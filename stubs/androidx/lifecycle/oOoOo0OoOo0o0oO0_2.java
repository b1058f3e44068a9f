// Stand-in for androidx.lifecycle ProcessLifecycleOwner.
package androidx.lifecycle;

public class oOoOo0OoOo0o0oO0_2 {
    public OoOoOo0o0OoO0oOo_2 OoOoOo0O0o0oO0o0 = new OoOoOo0o0OoO0oOo_2();
    public int oOo0oOo0Oo0oO0Oo;
    public boolean oOoOoOo0oOo0o0oO = true;
    public int oOoOoOoOoOoOoO0o;
    public boolean oOoOoOo0O0O0oO0o = true;
}
