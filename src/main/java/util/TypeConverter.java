/*
 * Converts one parsed value: null passes through, maps and buffers go to a reader adapter unless
 * the target is String, values already of the target class pass as they are, and anything else
 * needs a registered converter.
 */
package util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.function.Function;

import json.SerializeContext;
import json.reader.JsonBuffer;
import json.reader.ReaderException;

// Converts a parsed JSON value to a type: objects and arrays through the type's reader, the rest
// through the registry's converters.
public final class TypeConverter {
    public static Object convert(Object value, Type type, SerializeContext registry) {
        if (value == null) return null;
        // Type variables, wildcards and generic arrays fall back to Object, so any value that is
        // not a map or buffer is returned unchanged.
        Class target = type instanceof ParameterizedType ? (Class) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class) type : Object.class;
        if (target != String.class) {
            if (value instanceof Map) return registry.createAdapter(type, false).readMapToObject((Map) value, 0L);
            if (value instanceof JsonBuffer) return registry.createAdapter(type, false).readFromBuffer((JsonBuffer) value);
        }
        if (target.isInstance(value)) return value;
        Function f = registry.findConverter(target, value.getClass());
        // Without a converter for this source and target class, a ReaderException is thrown.
        if (f == null) throw new ReaderException("can not cast to " + target.getName() + " from " + value.getClass().getName(), 0);
        return f.apply(value);
    }
}
