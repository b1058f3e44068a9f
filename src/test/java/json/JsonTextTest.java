/*
 * Defines Item and Sub, the beans shared with JsonObjectReadTest, and checks three things: text
 * output from toJsonString, parsing of strings and streams with parseJson and parseStream, and the
 * tagged byte form produced by toBytes.
 */
package json;

import static androidx.media3.container.JsonHelpers.*;
import static java.nio.charset.StandardCharsets.*;
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.*;

import org.junit.Test;

import config.JsonConfig;
import json.reader.*;

public class JsonTextTest {
    /**
     * Item refers to itself through children and next, so nested objects and lists of beans can be
     * read.
     */
    public static class Item {
        public String name;
        public int count;
        public List<Item> children;
        public Item next;
    }

    public static class Sub extends Item {
    }

    @Test
    public void toJsonStringWritesEachKind() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", 1);
        m.put("b", Arrays.asList("x", 2.5, true));
        assertEquals("{\"a\":1,\"b\":[\"x\",2.5,true]}", toJsonString(m));
        Item it = new Item();
        it.name = "n";
        it.count = 2;
        // Bean fields come out in name order, count before name, and the null fields children and
        // next are left out.
        assertEquals("{\"count\":2,\"name\":\"n\"}", toJsonString(it));
        assertEquals("\"say \\\"hi\\\"\"", toJsonString("say \"hi\""));
        assertEquals("null", toJsonString(null));
        JsonObject o = new JsonObject();
        o.put("k", "v");
        assertEquals("{\"k\":\"v\"}", toJsonString(o));
    }

    @Test
    public void parseJsonAndStream() throws Exception {
        String text = "{\"a\":{\"b\":[1,{\"c\":null}]},\"d\":\"e\"}";
        JsonObject o = parseJson(text);
        JsonBuffer b = (JsonBuffer) ((JsonObject) o.get("a")).get("b");
        assertEquals(1, b.get(0));
        // The text null, an empty string and a null reference all parse to null.
        assertNull(parseJson("null"));
        assertNull(parseJson(""));
        assertNull(parseJson(null));
        // Extra text after a complete value throws.
        ParamNames e = assertThrows(ParamNames.class, () -> parseJson("{} x"));
        assertTrue(e.getMessage().startsWith("input not end"));
        assertEquals(o, parseStream(new ByteArrayInputStream(text.getBytes(UTF_16)), UTF_16));
        // With a null charset, UTF-8 bytes still parse to the same object.
        assertEquals(o, parseStream(new ByteArrayInputStream(text.getBytes(UTF_8)), null));
        ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes());
        // ISO_8859_1 throws before any byte is read: available() afterwards still equals the text
        // length.
        assertThrows(ParamNames.class, () -> parseStream(in, ISO_8859_1));
        assertEquals(text.length(), in.available());
    }

    @Test
    public void toBytesTagsTheType() {
        // jvmVersion is a static setting. It is saved and restored in finally so later tests see
        // the original; the output must not depend on it.
        int jvm = JsonConfig.jvmVersion;
        try {
            for (int v : new int[]{8, 17}) {
                JsonConfig.jvmVersion = v;
                assertArrayEquals(new byte[]{76, 'a', 'b', 'c'}, toBytes("abc"));
            }
        } finally {
            JsonConfig.jvmVersion = jvm;
        }
        // A 60-character ASCII string starts with a different tag from the short case, and the
        // byte after it reads as an INT32 tag rather than as a letter.
        byte[] longer = toBytes(String.join("", Collections.nCopies(60, "x")));
        assertEquals("STR_ASCII 121", describeTypeByte(longer[0]));
        assertEquals("INT32 56", describeTypeByte(longer[1]));
        byte[] utf = toBytes("é");
        // After the tag and the value 2 come the two UTF-8 bytes of é.
        assertArrayEquals(new byte[]{122, 2, (byte) 0xc3, (byte) 0xa9}, utf);
        assertEquals("STR_UTF8 122", describeTypeByte(utf[0]));
        assertEquals("NULL -81", describeTypeByte(toBytes(null)[0]));
    }
}
