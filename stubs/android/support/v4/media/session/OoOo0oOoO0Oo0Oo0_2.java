// Stand-in for a scrambled support-media session class.
package android.support.v4.media.session;

public class OoOo0oOoO0Oo0Oo0_2 {
    public Object oOo0oOo0Oo0oO0Oo;
}
