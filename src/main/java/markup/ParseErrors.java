package markup;

import java.util.ArrayList;

// Parse error messages, kept up to maxSize (0: errors are not tracked)
public class ParseErrors extends ArrayList<String> {

    public int maxSize;

    public ParseErrors(int maxSize) {
        this.maxSize = maxSize;
    }

    public void error(int pos, String message) {
        if (size() < maxSize) add(pos + ": " + message);
    }
}
