// Stand-in for a scrambled class: int checks and emoji2 MetadataRepoLoaderCallback.
package com.bumptech.glide;

public abstract class oOoOoOo0oOo0o0oO_2 {

    public static int OoOoO0O0o0oOoO0O(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int OoOoOo0O0o0oO0o0(int value) {
        if (value < 0) throw new IllegalArgumentException();
        return value;
    }

    // onLoaded
    public abstract void oOoO0Oo0OoOoOoOo(app.common.PairHolder metadata);

    // onFailed
    public abstract void OoOo0OoO0OoO0oO0(Throwable throwable);
}
