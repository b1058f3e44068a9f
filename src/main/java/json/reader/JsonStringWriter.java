package json.reader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

// UTF-16 or string reader; as a map value it is a nested object's JSON text.
public class JsonStringWriter extends JsonStringReader {
    public JsonStringWriter(JsonBuffer ctx, InputStream in) throws IOException {
        super(ctx, readAll(in, StandardCharsets.UTF_16));
    }

    JsonStringWriter(JsonBuffer ctx, String text) {
        super(ctx, text);
    }
}
