/*
 * Null checks that throw NullPointerException naming the parameter or expression, plus a
 * null-tolerant equality test.
 */
package runtime;

public final class RuntimeChecks {

    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; null never equals a non-null value.
        return a == null ? b == null : a.equals(b);
    }
}
