/*
 * Joins three strings; a null part appears as the text "null".
 */
package text;

/** String helpers. */
public final class StringSupport {
    private StringSupport() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
