package util;

import java.util.Locale;

// 64-bit FNV-1a hashes of names.
public final class KeyHasher {
    public static long hashKey(String key) {
        long h = 0xcbf29ce484222325L;
        for (int i = 0; i < key.length(); i++) {
            h ^= key.charAt(i);
            h *= 0x100000001b3L;
        }
        return h;
    }

    // The same over the name lower-cased, without '_' and '-'.
    public static long hashKeyFallback(String key) {
        return hashKey(key.toLowerCase(Locale.ROOT).replace("_", "").replace("-", ""));
    }
}
