// Stand-in for media3 FlagSet.
package androidx.media3.common;

public final class FlagSet {
    final int[] flags;

    /**
     * Public and keeps the flags as given, duplicates included; media3 builds a FlagSet only
     * through FlagSet.Builder.
     */
    public FlagSet(int... flags) {
        this.flags = flags.clone();
    }

    public boolean contains(int flag) {
        for (int f : flags) if (f == flag) return true;
        return false;
    }
}
