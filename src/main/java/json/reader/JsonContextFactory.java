/*
 * Holds the process-wide defaults that readers and writers share; create and getSerializeContext
 * return the same registry. The default writer provider has no registered writers, so it sends
 * every value to JsonWriterImpl.writeValue.
 */
package json.reader;

import json.SerializeContext;
import json.WriterProvider;

// Global defaults: one writer provider and one reader registry.
public final class JsonContextFactory {
    public static WriterProvider writerProvider = new WriterProvider((w, v, name, type, features) -> w.writeValue(v));
    static final util.SerializeContext READERS = new util.SerializeContext();

    public static SerializeContext create() {
        return READERS;
    }

    public static util.SerializeContext getSerializeContext() {
        return READERS;
    }
}
