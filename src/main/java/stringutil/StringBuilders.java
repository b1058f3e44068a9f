/*
 * Creates a StringBuilder that starts with the given text.
 */
package stringutil;

public final class StringBuilders {

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
