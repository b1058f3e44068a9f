/*
 * Static helpers for reader setup: putEnum, putFieldReader and putClassReader add to a HashMap or
 * LinkedHashMap with putIfAbsent, so the first value under a key is kept; putDate calls
 * ValueMap.putIfAbsent; applyFunction returns a Function's result for a string.
 */
package app.classfile;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Function;

import reader.ValueMap;
import reader.TypeEntry;
import reader.FieldEntry;

public abstract class MapUtils {
    public static void putDate(ValueMap map, Object key, Date date) {
        map.putIfAbsent(key, date);
    }

    public static Object applyFunction(String value, Function creator) {
        return creator.apply(value);
    }

    public static void putEnum(HashMap map, Long code, Enum e) {
        map.putIfAbsent(code, e);
    }

    public static void putFieldReader(LinkedHashMap map, String fieldName, FieldEntry fieldReader) {
        map.putIfAbsent(fieldName, fieldReader);
    }

    public static void putClassReader(LinkedHashMap map, String typeName, TypeEntry objectReaderAdapter) {
        map.putIfAbsent(typeName, objectReaderAdapter);
    }
}
