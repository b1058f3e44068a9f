package json;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Finds the writer for a class: a registered one, else the fallback.
public class WriterProvider {
    // class -> mix-in class whose annotations apply to it
    public final Map<Class, Class> mixInCache = new ConcurrentHashMap<>();
    public final Map<Class, ValueWriter> writers = new ConcurrentHashMap<>();
    public final ValueWriter fallback;

    public WriterProvider(ValueWriter fallback) {
        this.fallback = fallback;
    }

    public ValueWriter getObjectWriter(Class type, Class cls, boolean detectReferences) {
        return writers.getOrDefault(cls, fallback);
    }
}
