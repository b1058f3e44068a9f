/*
 * Contract for a reader of one type. It builds an instance from a parsed map, from a string reader
 * in direct or value mode, from an object sink or from a buffer. It also finds field adapters by
 * name hash, lower-case name hash or name, and finds readers for other types by type hash.
 */
package json;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.function.Function;

import json.reader.JsonBuffer;
import json.reader.JsonObject;
import json.reader.JsonObjectSink;
import json.reader.JsonStringReader;
import json.reader.JsonStringWriter;
import json.reader.ValueInfo;

// Object reader for one type.
public interface ClassReader {
    Object readMapToObject(Map map, long features);

    // A nested object still in text form is parsed first.
    default Object readMapToObject(JsonStringWriter object, long features) {
        // The text is parsed into a fresh JsonObject with features 0, and only the later map
        // conversion uses the caller's features.
        JsonObject map = new JsonObject();
        JsonStringReader.of(object.toString()).read(map, 0L);
        return readMapToObject(map, features);
    }

    Object readDirect(JsonStringReader r, Type type, Object fieldName, long features);

    Object readValue(JsonStringReader r, Type type, Object fieldName, long features);

    Object readObject(JsonObjectSink r, Type type, Object fieldName, long features);

    Object readFromBuffer(JsonBuffer array);

    Object createInstance(long features);

    long getSeedHash();

    ClassReader findAdapter(ValueInfo ctx, long typeHash);

    TypeAdapter findAdapterByHash(long nameHash);

    /**
     * Matches on a hash of the lower-cased field name, as a second route when the plain name hash
     * finds no adapter.
     */
    TypeAdapter findAdapterByAltHash(long nameHashLowerCase);

    ClassReader findAdapterByHash(SerializeContext registry, long typeHash);

    long getFlagMask();

    String getTypeKey();

    Class getDefaultKind();

    TypeAdapter findAdapterByName(String name);

    /**
     * Receives a key that no field adapter matched, together with its value, for the given
     * instance.
     */
    void setUnknown(Object instance, String key, Object value);

    Function getFinisher();
}
