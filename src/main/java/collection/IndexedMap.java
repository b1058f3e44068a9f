package collection;

import java.util.LinkedHashMap;

/** A map that keeps its keys in insertion order. */
public class IndexedMap<K, V> extends LinkedHashMap<K, V> {
}
