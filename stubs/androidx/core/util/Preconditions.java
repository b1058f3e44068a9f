// Stand-in for androidx.core Preconditions.
package androidx.core.util;

public class Preconditions {

    public static int checkArgumentNonnegative(int value) {
        if (value < 0) throw new IllegalArgumentException();
        return value;
    }
}
