// Stand-in for androidx.activity report-fully-drawn executor.
package androidx.activity;

public class oOo0oO0o0O0O0Oo0_2 {
    public Runnable oOo0oOo0Oo0oO0Oo;
}
