package common;

// Outcome of a schema check; the message tells what was expected and what was found.
public class ValidationResult {
    public final boolean isValid;
    public final String expectedFoundMessage;

    public ValidationResult(boolean isValid, String expectedFoundMessage) {
        this.isValid = isValid;
        this.expectedFoundMessage = expectedFoundMessage;
    }
}
