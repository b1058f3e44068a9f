/*
 * Builds JSON text in a StringBuilder. writeAny asks the context's provider for a writer per value
 * class, and the default provider's writer comes back into writeValue, which dispatches on the
 * value's kind and recurses through writeAny for contents. Beans are flattened by properties into
 * a sorted name map. toString returns everything written so far.
 */
package json.reader;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

// JSON text writer. Nested values go through the context's provider, whose fallback is writeValue.
public abstract class JsonWriterImpl implements AutoCloseable {
    public final JsonContext context;
    final StringBuilder out = new StringBuilder();
    Object root;

    protected JsonWriterImpl(JsonContext context) {
        this.context = context;
    }

    public void writeNull() {
        out.append("null");
    }

    public void setRootObject(Object root) {
        this.root = root;
    }

    // Null entries are left out.
    public void write(Map map) {
        out.append('{');
        boolean first = true;
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            // Skipping nulls keeps separators right, because first changes only when an entry is
            // written.
            if (e.getValue() == null) continue;
            if (!first) out.append(',');
            first = false;
            // Keys of any type are written as their String.valueOf text.
            writeString(String.valueOf(e.getKey()));
            out.append(':');
            writeAny(e.getValue());
        }
        out.append('}');
    }

    public void writeList(Iterable list) {
        out.append('[');
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            writeAny(i.next());
            if (i.hasNext()) out.append(',');
        }
        out.append(']');
    }

    public void writeString(String s) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        out.append('"');
    }

    public void writeAny(Object v) {
        if (v == null) {
            writeNull();
        } else {
            Class c = v.getClass();
            // A null value never reaches the provider; every other value is looked up by its
            // runtime class.
            context.provider.getObjectWriter(c, c, false).write(this, v, null, null, 0L);
        }
    }

    // Built-in writer for any class: maps, lists, arrays, text, numbers, else a bean's public
    // fields and getters in name order.
    public void writeValue(Object v) {
        // Maps are checked before Iterable, so a class that is both is written as an object.
        if (v instanceof Map) {
            write((Map) v);
        } else if (v instanceof Iterable) {
            writeList((Iterable) v);
        } else if (v.getClass().isArray()) {
            // Array.get boxes primitive elements, so int[] and Object[] are both written as lists.
            JsonBuffer list = new JsonBuffer();
            for (int i = 0; i < Array.getLength(v); i++) list.add(Array.get(v, i));
            writeList(list);
        } else if (v instanceof Number || v instanceof Boolean) {
            // Numbers and booleans use their toString text without quotes.
            out.append(v);
        } else if (v instanceof CharSequence || v instanceof Character || v instanceof Enum) {
            // Enums are written by toString, which is their name unless overridden.
            writeString(v.toString());
        } else {
            write(properties(v));
        }
    }

    static Map<String, Object> properties(Object v) {
        // TreeMap orders keys by name; getters run after fields, so a getter replaces a field with
        // the same property name.
        Map<String, Object> map = new TreeMap<>();
        try {
            for (Field f : v.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) map.put(f.getName(), f.get(v));
            }
            for (Method m : v.getClass().getMethods()) {
                String n = m.getName();
                // getUserName gives userName; isActive counts only with a primitive boolean
                // result; a bare "get" or "is" is skipped, as is getClass from Object.
                int skip = n.startsWith("get") ? 3 : n.startsWith("is") && m.getReturnType() == boolean.class ? 2 : 0;
                if (skip == 0 || n.length() == skip || m.getParameterCount() != 0
                        || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
                map.put(Character.toLowerCase(n.charAt(skip)) + n.substring(skip + 1), m.invoke(v));
            }
        } catch (ReflectiveOperationException e) {
            // A getter that throws arrives as InvocationTargetException and is wrapped with it as
            // the cause.
            throw new ParamNames("can not write " + v.getClass().getName(), e);
        }
        return map;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
