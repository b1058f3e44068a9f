/*
 * Reads JSON into instances of one type. The constructor indexes the type's writable public fields
 * by two name hashes, and ReaderUtils calls back into the lookups, createInstance and setUnknown
 * while filling an object. Arrays become a JsonBuffer or a new collection whose elements are
 * converted to the type's first argument; already parsed values go through TypeConverter.
 */
package json;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import json.reader.JsonBuffer;
import json.reader.JsonContextFactory;
import json.reader.JsonObject;
import json.reader.JsonObjectSink;
import json.reader.JsonStringReader;
import json.reader.ReaderException;
import json.reader.ReaderUtils;
import json.reader.ValueInfo;

import util.KeyHasher;
import util.TypeConverter;

// Reader for a class through its public fields; maps and collections become JsonObject / JsonBuffer
// when the type allows it.
public class ReflectiveTypeAdapter implements ClassReader {
    public final Type type;
    public final Class raw;
    final Map<Long, TypeAdapter> byHash = new HashMap<>();
    final Map<Long, TypeAdapter> byAltHash = new HashMap<>();

    public ReflectiveTypeAdapter(Type type) {
        this.type = type;
        // A type that is neither a Class nor a ParameterizedType, such as a wildcard or type
        // variable, falls back to Object.
        this.raw = type instanceof Class ? (Class) type
                : type instanceof ParameterizedType ? (Class) ((ParameterizedType) type).getRawType() : Object.class;
        // Primitives and platform classes get no field adapters, so name lookups on them return
        // null.
        if (raw.isPrimitive() || raw.getName().startsWith("java.")) return;
        for (Field f : raw.getFields()) {
            int m = f.getModifiers();
            // Static and final fields can't take a per-instance value, so they are left out; each
            // kept field is found by its exact-name hash or by its fallback hash.
            if (Modifier.isStatic(m) || Modifier.isFinal(m)) continue;
            TypeAdapter a = new TypeAdapter(f);
            byHash.put(KeyHasher.hashKey(f.getName()), a);
            byAltHash.put(KeyHasher.hashKeyFallback(f.getName()), a);
        }
    }

    @Override
    public Object readMapToObject(Map map, long features) {
        return ReaderUtils.readMapToObject(this, map, features);
    }

    @Override
    public Object readDirect(JsonStringReader r, Type type, Object fieldName, long features) {
        return readValue(r, type, fieldName, features);
    }

    @Override
    public Object readValue(JsonStringReader r, Type type, Object fieldName, long features) {
        return ReaderUtils.readValueFromReader(this, r, type, fieldName, features);
    }

    @Override
    public Object readObject(JsonObjectSink r, Type type, Object fieldName, long features) {
        return TypeConverter.convert(r.input, this.type, JsonContextFactory.create());
    }

    @Override
    public Object readFromBuffer(JsonBuffer array) {
        // A raw type that is a supertype of JsonBuffer (List, Collection, Object) gets a
        // JsonBuffer; any other raw type must have a no-argument constructor and be a Collection,
        // else the cast fails.
        Collection out = raw.isAssignableFrom(JsonBuffer.class) ? new JsonBuffer() : (Collection) createInstance(0L);
        // For List<Integer> each element is converted to Integer; a raw class leaves elements
        // converted to Object.
        Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        for (Object o : array) out.add(TypeConverter.convert(o, item, JsonContextFactory.create()));
        return out;
    }

    @Override
    public Object createInstance(long features) {
        // Order matters: Object is assignable from JsonObject, so an Object target yields a
        // JsonObject and never a JsonBuffer.
        if (raw.isAssignableFrom(JsonObject.class)) return new JsonObject();
        if (raw.isAssignableFrom(JsonBuffer.class)) return new JsonBuffer();
        try {
            // setAccessible lets a private no-argument constructor be used; a missing constructor
            // or one that throws becomes a ReaderException naming the class.
            Constructor c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ReaderException("create instance error, " + raw.getName(), 0);
        }
    }

    @Override
    public long getSeedHash() {
        // Every instance hashes the same "@type" key, so all give the same seed.
        return KeyHasher.hashKey(getTypeKey());
    }

    @Override
    public ClassReader findAdapter(ValueInfo ctx, long typeHash) {
        return findAdapterByHash(ctx.registry, typeHash);
    }

    @Override
    public TypeAdapter findAdapterByHash(long nameHash) {
        return byHash.get(nameHash);
    }

    @Override
    public TypeAdapter findAdapterByAltHash(long nameHashLowerCase) {
        return byAltHash.get(nameHashLowerCase);
    }

    @Override
    public ClassReader findAdapterByHash(SerializeContext registry, long typeHash) {
        // Only readers registered by SerializeContext.createAdapter are in named, so an unseen
        // type hash gives null.
        return registry.named.get(typeHash);
    }

    @Override
    public long getFlagMask() {
        return 0L;
    }

    @Override
    public String getTypeKey() {
        return "@type";
    }

    @Override
    public Class getDefaultKind() {
        return raw;
    }

    @Override
    public TypeAdapter findAdapterByName(String name) {
        return ReaderUtils.findReaderByName(this, name);
    }

    // Maps keep unknown keys; beans drop them.
    @Override
    public void setUnknown(Object instance, String key, Object value) {
        if (instance instanceof Map) ((Map) instance).put(key, value);
    }

    @Override
    public Function getFinisher() {
        return null;
    }
}
