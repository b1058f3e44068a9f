package reader;

import java.util.concurrent.ConcurrentHashMap;

// Cache map of values.
public class ValueMap extends ConcurrentHashMap<Object, Object> {
}
