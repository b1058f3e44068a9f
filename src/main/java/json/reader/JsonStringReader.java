/*
 * Parses JSON text held whole in memory through org.json's JSONTokener. It offers whole-value
 * reads (readAny, read) and a token-level walk for object readers: beginObject, then hasNextField
 * and readKeyHash per field, with last keeping the key for readKeyName and readAltHash. After
 * every full value, mark refreshes ch to the next non-blank character. Parse errors from org.json
 * are rethrown as ParamNames carrying the tokener's position.
 */
package json.reader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import util.KeyHasher;

// JSON text reader over the whole input; org.json's tokener does the character work.
public abstract class JsonStringReader {
    public static int mode;
    public final JsonBuffer context;
    public final ValueInfo currentInfo;
    public Object pendingReferences;
    // next character after what has been read; 0x1A at the end
    public char ch;
    final String text;
    final JSONTokener tok;
    // last key or type name read
    String last;

    JsonStringReader(JsonBuffer context, String text) {
        this.context = context;
        // context must be non-null; its registry resolves type names for this reader.
        this.currentInfo = new ValueInfo(context.provider);
        this.text = text;
        this.tok = new JSONTokener(text);
        // Primes ch so it is valid before the first read.
        mark();
    }

    static String readAll(InputStream in, Charset charset) throws IOException {
        return new String(in.readAllBytes(), charset);
    }

    public static JsonStringWriter of(String text) {
        // Each call builds a new reader over the global registry.
        return new JsonStringWriter(new JsonBuffer(JsonContextFactory.getSerializeContext()), text);
    }

    public static JsonObjectSink fromValue(String json) {
        JsonObjectSink sink = new JsonObjectSink(new JsonContext(JsonContextFactory.writerProvider));
        sink.input = of(json).readAny();
        return sink;
    }

    char peek() {
        try {
            char c = tok.nextClean();
            // nextClean skips whitespace, and back() unreads the character so peeking consumes
            // nothing; 0 means end of text.
            if (c != 0) tok.back();
            return c;
        } catch (JSONException e) {
            throw new ParamNames(info(e.getMessage()), 0);
        }
    }

    void mark() {
        char c = peek();
        ch = c == 0 ? '\u001a' : c;
    }

    // Next value: objects as JsonObject, arrays as JsonBuffer, JSON null as null.
    public Object readAny() {
        try {
            // unwrap turns org.json's objects and arrays into JsonObject and JsonBuffer
            // recursively.
            Object v = unwrap(tok.nextValue());
            mark();
            return v;
        } catch (JSONException e) {
            throw new ParamNames(info(e.getMessage()), 0);
        }
    }

    static Object unwrap(Object v) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            JsonObject map = new JsonObject();
            for (Iterator<String> i = o.keys(); i.hasNext(); ) {
                String k = i.next();
                map.put(k, unwrap(o.opt(k)));
            }
            return map;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            JsonBuffer list = new JsonBuffer();
            for (int i = 0; i < a.length(); i++) list.add(unwrap(a.opt(i)));
            return list;
        }
        // JSONObject.NULL marks a JSON null and becomes Java null; numbers, strings and booleans
        // pass through as org.json parsed them.
        return v == JSONObject.NULL ? null : v;
    }

    public boolean nextIfNull() {
        if (peek() != 'n') return false;
        // Text starting with 'n' that isn't null, such as an unquoted word, is an error here
        // rather than a value.
        if (readAny() != null) throw new ParamNames(info("expect null"), 0);
        return true;
    }

    public void read(Map object, long features) {
        Object v = readAny();
        if (!(v instanceof Map)) throw new ParamNames(info("expect {"), 0);
        object.putAll((Map) v);
    }

    public void resolvePendingReferences(Object root) {
        pendingReferences = null;
    }

    public String info(String message) {
        return message + tok;
    }

    public String failMessage(String message) {
        return info(message);
    }

    // The whole text is read up front, so there is nothing to release.
    public void close() {
    }

    // Text readers are never in the binary (direct) form.
    public boolean canReadDirect() {
        return false;
    }

    public boolean isDirectMode() {
        return false;
    }

    public boolean beginObject() {
        if (peek() != '{') return false;
        tok.next();
        return true;
    }

    // true at the end of the object
    public boolean hasNextField() {
        char c = peek();
        // A single comma before the next key is consumed: with ",\"b\":2}" left, it is skipped and
        // false is returned because a field follows.
        if (c == ',') {
            tok.next();
            c = peek();
        }
        if (c == '}') {
            tok.next();
            mark();
            return true;
        }
        // End of text before '}' is an error.
        if (c == 0) throw new ParamNames(info("unclosed object"), 0);
        return false;
    }

    public long readKeyHash() {
        Object key = readAny();
        // The key is read as a full value, so it must parse as a string and be followed by a
        // colon, which is then consumed.
        if (!(key instanceof String) || peek() != ':') throw new ParamNames(info("expect field name"), 0);
        tok.next();
        last = (String) key;
        return KeyHasher.hashKey(last);
    }

    public long readTypeName() {
        last = String.valueOf(readAny());
        return KeyHasher.hashKey(last);
    }

    public String readKeyName() {
        return last;
    }

    public boolean isFlagSet(long mask) {
        // Only the SMART_MATCH bit is tested, in the context's features or the mask; a mask of
        // 0x20 with no features set gives false.
        return ((context.features | mask) & ReadFlag.SMART_MATCH.bits) != 0;
    }

    public long readAltHash() {
        // Uses the key from the last readKeyHash or readTypeName.
        return KeyHasher.hashKeyFallback(last);
    }

    public void skipValue() {
        // Skipping still parses the whole value, so malformed content is reported.
        readAny();
    }

    @Override
    public String toString() {
        return text;
    }
}
