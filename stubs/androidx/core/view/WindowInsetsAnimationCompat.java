// Stand-in for androidx.core WindowInsetsAnimationCompat: which insets it moves (type mask; 8 is the IME) and how far it is.
package androidx.core.view;

public class WindowInsetsAnimationCompat {
    public final Impl impl;

    public WindowInsetsAnimationCompat(int typeMask) {
        impl = new Impl(typeMask);
    }

    public static class Impl {
        public final int typeMask;
        // interpolated progress, 0..1
        public float fraction;

        public Impl(int typeMask) {
            this.typeMask = typeMask;
        }

        public int getTypeMask() {
            return typeMask;
        }

        public float getFraction() {
            return fraction;
        }
    }
}
