/*
 * ParamNames subtype for read failures; the int argument is passed on and ignored.
 */
package json.reader;

// JSON read error.
public class ReaderException extends ParamNames {
    public ReaderException(String message, int unused) {
        super(message, unused);
    }
}
