package json.reader;

import java.util.ArrayList;

import util.SerializeContext;

// JSON array; built with a registry it is also a reader context (provider and features).
public class JsonBuffer extends ArrayList<Object> {
    public final SerializeContext provider;
    public long features;

    public JsonBuffer() {
        this(null);
    }

    public JsonBuffer(SerializeContext ctx) {
        this.provider = ctx;
    }

    public static JsonBuffer wrap(Object item) {
        JsonBuffer list = new JsonBuffer();
        list.add(item);
        return list;
    }

    @Override
    public String toString() {
        return androidx.media3.container.JsonHelpers.toJsonString(this);
    }
}
