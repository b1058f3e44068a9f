/*
 * Reads JSON into the Item and Sub beans defined in JsonTextTest. It covers CompositeReader
 * walking key and index steps, ReaderUtils building beans from text or from a map (including @type
 * subtypes, smart name matching, unknown keys and finisher functions), and field lookup by the two
 * KeyHasher hash forms.
 */
package json;

import static androidx.media3.container.JsonHelpers.parseJson;
import static org.junit.Assert.*;

import java.util.*;
import java.util.function.Function;

import org.junit.Test;

import json.JsonTextTest.Item;
import json.JsonTextTest.Sub;
import json.reader.*;
import util.KeyHasher;

public class JsonObjectReadTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own adapters.
     */
    final ClassReader items = JsonContextFactory.create().createAdapter(Item.class, false);
    final ClassReader subs = JsonContextFactory.create().createAdapter(Sub.class, false);

    Object read(ClassReader r, String text, long flags) {
        return ReaderUtils.readValueFromReader(r, JsonStringReader.of(text), Item.class, null, flags);
    }

    @Test
    public void compositeReader() {
        JsonObject seed = parseJson("{\"a\":[{\"b\":1},{\"b\":2}]}");
        // On the seed, a gives [{b:1},{b:2}], index -1 picks the last element, and b gives 2.
        ArrayList<Reader> steps = new ArrayList<>(Arrays.asList(new LinkReader("a"), new ValueReader(-1), new LinkReader("b")));
        // The sink is parsed back from the seed's text, so readValue walks parsed input rather
        // than the seed object.
        JsonObjectSink sink = JsonStringReader.fromValue(seed.toString());
        assertEquals(2, new CompositeReader("p", steps).readValueWithSeed(seed));
        assertEquals(2, new CompositeReader("p", steps).readValue(sink));
        // The extra argument 1 makes the same walk return its value inside a list.
        assertEquals(Arrays.asList(2), new CompositeReader("p", steps, 1).readValue(sink));
        Reader after = new Reader() {
            @Override
            public void applyChain(Link link) {
                fail("applied after a null step");
            }
        };
        ArrayList<Reader> stop = new ArrayList<>(Arrays.asList(new LinkReader("x"), after));
        // Key x is absent, so the chain stops at the null and never calls the next step's
        // applyChain.
        assertNull(new CompositeReader("p", stop).readValue(sink));
    }

    @Test
    public void readValueFromReader() {
        // The string "3" is converted into the int count, and unknown key zz with its nested array
        // is skipped.
        Item it = (Item) read(items, "{\"name\":\"n\",\"zz\":[1,{}],\"count\":\"3\",\"children\":[{\"name\":\"c\"}]}", 0);
        assertEquals("n", it.name);
        assertEquals(3, it.count);
        assertEquals("c", it.children.get(0).name);
        // By default the key must match the field name exactly; the SMART_MATCH bits let NAME fill
        // name.
        assertNull(((Item) read(items, "{\"NAME\":\"n\"}", 0)).name);
        assertEquals("n", ((Item) read(items, "{\"NAME\":\"n\"}", ReadFlag.SMART_MATCH.bits)).name);
        // @type with Sub's class name makes the reader build a Sub though the target is Item; an
        // unknown class name throws ReaderException.
        Sub s = (Sub) read(items, "{\"@type\":\"" + Sub.class.getName() + "\",\"name\":\"s\"}", 0);
        assertEquals("s", s.name);
        assertThrows(ReaderException.class, () -> read(items, "{\"@type\":\"no.Such\"}", 0));
    }

    @Test
    public void readMapToObject() {
        List<String> unknown = new ArrayList<>();
        // setUnknown receives keys that have no field on Item.
        ClassReader r = new ReflectiveTypeAdapter(Item.class) {
            @Override
            public void setUnknown(Object instance, String key, Object value) {
                unknown.add(key + "=" + value);
            }
        };
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", 5);
        m.put("count", 2.0);
        m.put("other", 1);
        m.put("next", JsonStringReader.of("{\"name\":\"x\"}"));
        m.put("children", parseJson("{\"l\":[{\"count\":7}]}").get("l"));
        // The map values are converted to the field types: int 5 into the string "5", double 2.0
        // into int 2, a reader over text into a nested Item, and a parsed JSON array into the
        // children list.
        Item it = (Item) ReaderUtils.readWithFlags(r, m);
        assertEquals("5", it.name);
        assertEquals(2, it.count);
        assertEquals(Arrays.asList("other=1"), unknown);
        assertEquals("x", it.next.name);
        assertEquals(7, it.children.get(0).count);
        // The same map is reused, so only the added @type changes the result's class.
        m.put("@type", Sub.class.getName());
        assertTrue(ReaderUtils.readMapToObject(items, m, 0L) instanceof Sub);
        m.put("@type", "no.Such");
        assertThrows(ReaderException.class, () -> ReaderUtils.readMapToObject(items, m, 0L));
        ClassReader finished = new ReflectiveTypeAdapter(Item.class) {
            @Override
            public Function getFinisher() {
                return o -> ((Item) o).name + "!";
            }
        };
        // A finisher replaces the built bean with its result, so the call returns the string a!.
        assertEquals("a!", ReaderUtils.readMapToObject(finished, Collections.singletonMap("name", "a"), 0L));
    }

    @Test
    public void findReaderByNameUsesBothHashes() {
        // Pins the exact hash of a one-letter key, so any change to hashKey fails here.
        assertEquals(0xaf63dc4c8601ec8cL, KeyHasher.hashKey("a"));
        // The fallback form ignores case, underscores and dashes: User_Name- hashes as username
        // does under hashKey.
        assertEquals(KeyHasher.hashKey("username"), KeyHasher.hashKeyFallback("User_Name-"));
        assertEquals("name", ReaderUtils.findReaderByName(items, "name").field.getName());
        // NA_ME reaches name only through the fallback hash. The prefix nam matches neither form
        // and gives null.
        assertEquals("name", ReaderUtils.findReaderByName(items, "NA_ME").field.getName());
        assertNull(ReaderUtils.findReaderByName(items, "nam"));
    }
}
