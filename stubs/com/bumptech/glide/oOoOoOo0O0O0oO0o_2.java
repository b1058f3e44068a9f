// Stand-in for a scrambled helper: addSuppressed.
package com.bumptech.glide;

public class oOoOoOo0O0O0oO0o_2 {

    public static void oOoOoOoOoOoOoO0o(Throwable exception, Throwable suppressed) {
        if (exception != suppressed) exception.addSuppressed(suppressed);
    }
}
