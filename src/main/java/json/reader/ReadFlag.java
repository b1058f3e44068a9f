package json.reader;

// Reader feature bits.
public enum ReadFlag {
    // look types up by name hash
    HASH_TYPES(0x20L),
    // match field names ignoring case, '_' and '-'
    SMART_MATCH(0x200L);

    public final long bits;

    ReadFlag(long bits) {
        this.bits = bits;
    }
}
