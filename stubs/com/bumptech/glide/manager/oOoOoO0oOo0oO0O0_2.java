// Stand-in for a scrambled text helper.
package com.bumptech.glide.manager;

public class oOoOoO0oOo0oO0O0_2 {

    public static String OoOoOo0O0Oo0o0oO(String s) {
        return s.trim();
    }
}
