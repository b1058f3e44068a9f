package markup;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;

// Character reader over the whole input, read in chunks of bufferSize
public class CharReader {

    // Offsets of the line breaks, when error positions are tracked
    public ArrayList<Integer> newlinePositions;
    private final Reader input;
    private final String buf;
    private int pos;

    public CharReader(Reader input, int bufferSize) {
        this.input = input;
        StringBuilder text = new StringBuilder();
        char[] chunk = new char[bufferSize];
        try {
            // Loops until read reports -1, and each chunk appends only the n characters actually
            // read.
            for (int n; (n = input.read(chunk)) != -1; ) text.append(chunk, 0, n);
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so construction either holds all of the input
            // or fails.
            throw new UncheckedIOException(e);
        }
        buf = text.toString();
    }

    public void scanNewlines() {
        newlinePositions.clear();
        for (int i = buf.indexOf('\n'); i != -1; i = buf.indexOf('\n', i + 1)) newlinePositions.add(i);
    }

    public void close() {
        try {
            input.close();
        } catch (IOException ignored) {
        }
    }

    public int pos() {
        return pos;
    }

    public boolean isEmpty() {
        return pos >= buf.length();
    }

    public char current() {
        return isEmpty() ? '\uffff' : buf.charAt(pos);
    }

    public void advance() {
        if (!isEmpty()) pos++;
    }

    public boolean matchConsume(String s) {
        return matchConsume(s, false);
    }

    public boolean matchConsume(String s, boolean ignoreCase) {
        // regionMatches fails when s would run past the end, so no bounds check is needed; on a
        // match, pos moves past s.
        if (!buf.regionMatches(ignoreCase, pos, s, 0, s.length())) return false;
        pos += s.length();
        return true;
    }

    public void skipWhitespace() {
        while (!isEmpty() && Character.isWhitespace(buf.charAt(pos))) pos++;
    }

    // Consumes up to (not including) end, or to the end of input
    public String consumeTo(String end, boolean ignoreCase) {
        int i = pos;
        while (i < buf.length() && !buf.regionMatches(ignoreCase, i, end, 0, end.length())) i++;
        return take(i);
    }

    public String consumeTo(String end) {
        return consumeTo(end, false);
    }

    // Consumes up to the first of the given characters
    public String consumeToAny(String chars) {
        int i = pos;
        while (i < buf.length() && chars.indexOf(buf.charAt(i)) < 0) i++;
        return take(i);
    }

    private String take(int end) {
        // Example: with pos 3 and end 7, this returns the four characters at 3 to 6 and leaves pos
        // at 7.
        String s = buf.substring(pos, end);
        pos = end;
        return s;
    }
}
