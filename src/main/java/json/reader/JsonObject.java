package json.reader;

import java.util.LinkedHashMap;

// JSON object: keys in input order; toString gives its JSON text.
public class JsonObject extends LinkedHashMap<String, Object> {
    @Override
    public String toString() {
        return androidx.media3.container.JsonHelpers.toJsonString(this);
    }
}
