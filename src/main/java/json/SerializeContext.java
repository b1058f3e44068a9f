/*
 * Caches one ReflectiveTypeAdapter per Type and indexes it by the hash of its raw class name, so a
 * type name read from input can be turned back into a reader. Both maps are concurrent, so lookups
 * may run from several threads. findConverter is separate: it picks a function that turns text or
 * a number into a target scalar class.
 */
package json;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import util.KeyHasher;

// Reader registry: one reader per type, also found by the hash of its class name.
public class SerializeContext {
    final Map<Type, ClassReader> readers = new ConcurrentHashMap<>();
    final Map<Long, ClassReader> named = new ConcurrentHashMap<>();

    // Only types whose reader was already created can be named.
    public ClassReader findAdapter(String typeName, Class expectClass, long features) {
        ClassReader r = named.get(KeyHasher.hashKey(typeName));
        // A found reader is returned only if its class fits expectClass: expecting Number finds a
        // reader for Integer, but a reader for String gives null.
        return r == null || expectClass == null || expectClass.isAssignableFrom(r.getDefaultKind()) ? r : null;
    }

    // Text and numbers to numbers, booleans from text, anything to String; else null.
    public Function findConverter(Class targetClass, Class valueClass) {
        if (targetClass == String.class) return String::valueOf;
        // Anything but text or numbers has no converter, so a Boolean value reaches a converter
        // only when the target is String.
        if (valueClass != String.class && !Number.class.isAssignableFrom(valueClass)) return null;
        switch (targetClass.getName()) {
            // Boolean.valueOf is true only for "true" in any case, so "yes" or the number 1 become
            // false.
            case "boolean": case "java.lang.Boolean": return o -> Boolean.valueOf(o.toString());
            // Going through BigDecimal lets "12.7" become 12 by truncation; values past the int
            // range keep only their low bits.
            case "int": case "java.lang.Integer": return o -> new BigDecimal(o.toString()).intValue();
            case "long": case "java.lang.Long": return o -> new BigDecimal(o.toString()).longValue();
            case "short": case "java.lang.Short": return o -> new BigDecimal(o.toString()).shortValue();
            case "byte": case "java.lang.Byte": return o -> new BigDecimal(o.toString()).byteValue();
            case "double": case "java.lang.Double": return o -> Double.valueOf(o.toString());
            case "float": case "java.lang.Float": return o -> Float.valueOf(o.toString());
            case "java.math.BigDecimal": return o -> new BigDecimal(o.toString());
        }
        return null;
    }

    public ClassReader createAdapter(Type type, boolean fieldBased) {
        ClassReader r = readers.get(type);
        if (r == null) {
            r = new ReflectiveTypeAdapter(type);
            readers.put(type, r);
            // putIfAbsent keeps the first reader registered under a name hash; List<String> and
            // List<Integer> share the raw name, so the name finds whichever was created first.
            named.putIfAbsent(KeyHasher.hashKey(r.getDefaultKind().getName()), r);
        }
        return r;
    }
}
