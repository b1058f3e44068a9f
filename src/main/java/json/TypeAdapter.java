/*
 * Holds one public field and sets it on an instance, converting a freshly read value to the
 * field's generic type through the global registry.
 */
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import json.reader.JsonContextFactory;
import json.reader.JsonObjectSink;
import json.reader.JsonStringReader;
import json.reader.ReaderException;

import util.TypeConverter;

// Reads one public field.
public class TypeAdapter {
    public final Field field;
    public final Class type;
    public final Type genericType;
    // a format hint: when set, map values are re-read from their JSON text
    public Object fallback;

    public TypeAdapter(Field field) {
        this.field = field;
        this.type = field.getType();
        this.genericType = field.getGenericType();
    }

    public ClassReader createReader(JsonObjectSink reader) {
        // The sink argument is not used; the reader comes from the global registry, cached per
        // generic type.
        return JsonContextFactory.create().createAdapter(genericType, false);
    }

    public void setValue(Object instance, Object value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            // Only IllegalAccessException is wrapped; a value of the wrong type throws
            // IllegalArgumentException from Field.set unchanged.
            throw new ReaderException(e.toString(), 0);
        }
    }

    public void writeValue(JsonStringReader reader, Object instance) {
        // Reads the next whole value, so a nested object arrives as a JsonObject before
        // conversion.
        setValue(instance, TypeConverter.convert(reader.readAny(), genericType, JsonContextFactory.create()));
    }
}
