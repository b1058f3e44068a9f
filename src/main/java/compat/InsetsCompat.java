package compat;

/** Window insets; two are equal when their insets are equal. */
public class InsetsCompat {
    public final InsetsImpl impl;

    public InsetsCompat(InsetsImpl impl) {
        this.impl = impl;
    }

    public int getSystemWindowInsetTop() {
        return impl.insets.top;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsCompat && impl.equals(((InsetsCompat) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
