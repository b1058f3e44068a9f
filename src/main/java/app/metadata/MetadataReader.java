/*
 * Walks the sfnt table directory of a font buffer to find one data map in the meta table, and
 * returns a slice covering only that map.
 */
package app.metadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataReader {

    // Finds the emoji metadata ("Emji" data map of the font's "meta" table) and returns it.
    public static Object read(ByteBuffer font) throws IOException {
        // duplicate() gives its own position and limit, so the caller's buffer is left untouched.
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        try {
            int tables = b.getShort(4) & 0xffff;
            for (int i = 0; i < tables; i++) {
                // Records start at byte 12 and are 16 bytes each, so table 2 is at 44; bytes 8 to
                // 11 of a record hold the table's offset.
                int rec = 12 + i * 16;
                if (b.getInt(rec) != 0x6d657461) continue; // "meta"
                int meta = b.getInt(rec + 8);
                int maps = b.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    // Map entries follow a 16-byte header, 12 bytes each: a tag, an offset
                    // relative to the meta table, and a length.
                    int map = meta + 16 + j * 12;
                    if (b.getInt(map) != 0x456d6a69) continue; // "Emji"
                    b.position(meta + b.getInt(map + 4));
                    b.limit(b.position() + b.getInt(map + 8));
                    return b.slice();
                }
            }
        } catch (RuntimeException e) {
            // Out-of-range reads throw IndexOutOfBoundsException, which is rewrapped as
            // IOException.
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
