package json.reader;

// A result value wrapped by a step; readValue unwraps it.
public class SeedHolder {
    public final Object value;

    public SeedHolder(Object value) {
        this.value = value;
    }
}
