/*
 * Trims leading and trailing whitespace from a CharSequence without converting it to a String.
 */
package textutil;

public final class CharSequences {

    public static CharSequence trim(CharSequence text) {
        int start = 0, end = text.length();
        while (start < end && isSpace(text.charAt(start))) start++;
        while (end > start && isSpace(text.charAt(end - 1))) end--;
        return text.subSequence(start, end);
    }

    private static boolean isSpace(char c) {
        // Also counts Unicode space characters such as the no-break space, which
        // Character.isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
