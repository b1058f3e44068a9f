/*
 * Unchecked JSON error; the first constructor ignores its int argument, and the second keeps a
 * cause.
 */
package json.reader;

// JSON error.
public class ParamNames extends RuntimeException {
    public ParamNames(String message, int unused) {
        super(message);
    }

    public ParamNames(String message, Throwable cause) {
        super(message, cause);
    }
}
