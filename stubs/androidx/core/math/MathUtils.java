// Stand-in for androidx.core MathUtils.
package androidx.core.math;

public class MathUtils {

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
