/*
 * Linear interpolation between two floats; fraction 0.5 from 2 to 6 gives 4.
 */
package animation;

public final class Interpolation {
    private Interpolation() {
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
