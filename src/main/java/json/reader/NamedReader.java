package json.reader;

// Path expression; opts are OR-ed into flags (bit 1: always give a list).
public abstract class NamedReader {
    public final String name;
    public final long flags;

    public NamedReader(String name, int... opts) {
        this.name = name;
        long f = 0;
        for (int o : opts) f |= o;
        this.flags = f;
    }

    public abstract boolean isAllNested();

    public abstract Object readValueWithSeed(Object seed);

    public abstract Object readValue(JsonObjectSink sink);
}
