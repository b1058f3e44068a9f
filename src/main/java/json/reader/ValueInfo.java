package json.reader;

import json.ClassReader;
import json.SerializeContext;

// Reader context: its flags and the registry that resolves type names.
public class ValueInfo {
    public final SerializeContext registry;
    public long flags;

    public ValueInfo(SerializeContext registry) {
        this.registry = registry;
    }

    public ClassReader lookup(Class expectClass, String typeName) {
        return registry.findAdapter(typeName, expectClass, flags);
    }
}
