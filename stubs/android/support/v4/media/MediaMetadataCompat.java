// Stand-in for support-media MediaMetadataCompat: key -> value type (1 = text).
package android.support.v4.media;

import collection.IndexedMap;

public final class MediaMetadataCompat {
    public static final IndexedMap<String, Integer> METADATA_KEYS_TYPE = new IndexedMap<>();

    static {
        // Only seven keys; the library registers many more.
        String[] keys = {"TITLE", "ARTIST", "ALBUM", "DURATION", "YEAR", "ART", "RATING"};
        int[] types = {1, 1, 1, 0, 0, 2, 3};
        for (int i = 0; i < keys.length; i++) METADATA_KEYS_TYPE.put("android.media.metadata." + keys[i], types[i]);
    }
}
