/*
 * Checks how ProxyHelper turns serialization annotations into FieldInfo and BeanInfo. It covers
 * field and getter annotations merged with a mix-in registered in the provider's mixInCache,
 * type-level settings such as type keys, subtype lists and compiled writer names, the switch for
 * Jackson annotations, and the mapping of legacy feature names and serializer classes.
 */
package jsonmeta;

import static org.junit.Assert.*;

import annotations.*;
import app.database.ProxyHelper;
import codec.FieldInfo;
import com.fasterxml.jackson.annotation.*;
import config.JsonSettings;
import config.WriterFeature;
import json.ValueWriter;
import json.WriterModule;
import json.WriterProvider;
import meta.BeanInfo;
import org.junit.Test;

public class WriterMetaTest {
    abstract static class W1 implements ValueWriter {}
    abstract static class W2 implements ValueWriter {}
    enum Legacy { WriteMapNullValue, UseISO8601DateFormat, Other }

    static class Bean {
        /**
         * Sets every JsonField attribute on one field, so each test line checks how one attribute
         * maps.
         */
        @JsonField(name = "n", format = "yyyy-MM-ddTHH:mm:ss", ordinal = 3, serialize = false,
                serializeFeatures = WriterFeature.WriteClassName, writeUsing = W1.class, serializeUsing = W2.class)
        Object d;
        transient String t;
        @JsonField(name = "nm") public String getName() { return null; }
        @JsonField(label = "f") String name;
        @JsonProperty(value = "jp", index = 2) @JsonIgnore @java.beans.Transient public String getX() { return null; }
    }
    /**
     * Registered as Bean's mix-in in the tests that use it. Its values show which settings the
     * mix-in wins and which Bean keeps.
     */
    static class BeanMix {
        @JsonField(name = "m", label = "mx") Object d;
        @JsonField(ordinal = 5, name = "mixed") public String getName() { return null; }
    }

    @JsonType(typeKey = "@t", seeAlso = Dog.class) static class Animal {}
    @JsonType(orders = "x", locale = "en_US", alphabetic = false, serializeFeatures = WriterFeature.WriteClassName)
    @JsonCompiled(writer = "DogWriter")
    static class Dog extends Animal {}
    static class Cat {}
    @JsonType(typeName = "cat") @Deprecated static class CatMix {}
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "kind") @JsonSubTypes(@JsonSubTypes.Type(value = Cat.class, name = "c"))
    @JsonTypeName("J")
    static class Jack {}

    /**
     * Registers mixIn for cls in a fresh provider's mixInCache and wraps the module in a
     * ProxyHelper.
     */
    private ProxyHelper helper(Class cls, Class mixIn) {
        WriterModule module = new WriterModule(new WriterProvider(null));
        module.provider.mixInCache.put(cls, mixIn);
        return new ProxyHelper(0, module);
    }

    @Test
    public void fieldAnnotations() throws Exception {
        ProxyHelper helper = helper(Bean.class, BeanMix.class);
        FieldInfo info = new FieldInfo();
        helper.applyFieldAnnotations(info, Bean.class, Bean.class.getDeclaredField("d"));
        // Bean's own name n wins over the mix-in's m, while the label comes only from the mix-in.
        assertEquals("n", info.name);
        assertEquals("mx", info.label);
        // The bare T in the pattern gets quoted, as a date pattern needs for literal letters.
        assertEquals("yyyy-MM-dd'T'HH:mm:ss", info.dateFormat);
        assertEquals(3, info.ordinal);
        // serialize = false sets ignore.
        assertTrue(info.ignore);
        assertEquals(512L, info.features);
        // With both writeUsing and serializeUsing given, the serializeUsing class is kept.
        assertEquals(W2.class, info.serializer);
        helper.applyFieldAnnotations(info = new FieldInfo(), Bean.class, Bean.class.getDeclaredField("t"));
        // The transient modifier alone is enough to ignore t.
        assertTrue(info.ignore);
    }

    @Test
    public void getterMeta() throws Exception {
        FieldInfo info = new FieldInfo();
        // The getter's name nm comes from Bean, its ordinal 5 from the mix-in's getter, and its
        // label f from the annotation on the field name.
        helper(Bean.class, BeanMix.class).collectMethodMeta(new BeanInfo(), info, Bean.class, Bean.class.getMethod("getName"));
        assertEquals("nm", info.name);
        assertEquals(5, info.ordinal);
        assertEquals("f", info.label);
    }

    @Test
    public void beanAnnotations() {
        ProxyHelper helper = helper(Cat.class, CatMix.class);
        BeanInfo dog = new BeanInfo();
        helper.applyBeanAnnotations(dog, Dog.class);
        // Dog has no typeKey of its own and gets @t from Animal, while typeName falls back to the
        // simple class name.
        assertEquals("@t", dog.typeKey);
        assertEquals("Dog", dog.typeName);
        assertEquals("DogWriter", dog.writerName);
        // The features hold 512 from WriteClassName plus one more bit from Dog's other type
        // settings.
        assertEquals(0x20000000000000L | 512L, dog.features);
        assertEquals("x", dog.orders[0]);
        assertEquals("en_US", dog.locale.toString());
        assertFalse(dog.alphabetic);
        assertFalse(dog.mixIn);
        BeanInfo cat = new BeanInfo();
        helper.applyBeanAnnotations(cat, Cat.class);
        // Cat has no annotations itself; everything comes from CatMix, which is registered as its
        // mix-in.
        assertTrue(cat.mixIn);
        assertEquals("cat", cat.typeName);
        BeanInfo jack = new BeanInfo();
        // The Jackson type annotations fill the same slots: property becomes the typeKey, the
        // subtype list becomes seeAlso with its names, and JsonTypeName becomes typeName.
        helper.applyBeanAnnotations(jack, Jack.class);
        assertEquals("kind", jack.typeKey);
        assertArrayEquals(new Class[]{Cat.class}, jack.seeAlso);
        assertArrayEquals(new String[]{"c"}, jack.seeAlsoNames);
        assertEquals("J", jack.typeName);
    }

    @Test
    public void jacksonWhenOn() throws Exception {
        ProxyHelper helper = new ProxyHelper(0, null);
        // useJacksonAnnotation is static; finally sets it back to true for other tests.
        try {
            JsonSettings.useJacksonAnnotation = false;
            FieldInfo info = new FieldInfo();
            helper.applyAnnotations(info, Bean.class.getMethod("getX").getAnnotations());
            // With Jackson annotations off, JsonProperty's name and index are not applied, yet
            // ignore is still set by the remaining annotations.
            assertNull(info.name);
            assertTrue(info.ignore);
            JsonSettings.useJacksonAnnotation = true;
            helper.applyAnnotations(info = new FieldInfo(), Bean.class.getMethod("getX").getAnnotations());
            assertEquals("jp", info.name);
            assertEquals(2, info.ordinal);
        } finally {
            JsonSettings.useJacksonAnnotation = true;
        }
    }

    @Test
    public void legacyFeatures() {
        FieldInfo info = new FieldInfo();
        // The legacy constants are matched by name; the result is features 16 and the iso8601 date
        // format.
        ProxyHelper.applySerializerFeatures(info, Legacy.values());
        assertEquals(16L, info.features);
        assertEquals("iso8601", info.dateFormat);
        // validSerializerClass gives null for a class that is not a ValueWriter and for the None
        // placeholder, and returns a real writer class itself.
        assertNull(ProxyHelper.validSerializerClass(String.class));
        assertNull(ProxyHelper.validSerializerClass(com.alibaba.fastjson2.adapter.jackson.databind.JsonSerializer.None.class));
        assertEquals(W1.class, ProxyHelper.validSerializerClass(W1.class));
    }
}
