/*
 * Chains a list of readers so that each one runs on a Link pointing to the previous link, with a
 * peek at the next reader. The last link's value becomes the result, and it may be wrapped in a
 * JsonBuffer list. readValueWithSeed gives an initial seed to the first link and runs every step
 * through applyChain. readValue starts from a sink and switches from applyWithContext to
 * applyChain once a step is done with a value; it stops early when a done step yields null.
 * allNested is computed once, from the reader types, at construction.
 */
package json.reader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader made of a list of readers that are applied one after another,
 * each step linked to the previous one through a {@link Link}.
 */
public final class CompositeReader extends NamedReader {

    public final List<Reader> readers;
    // true when every reader in the list is a LinkReader or a ValueReader
    public final boolean allNested;

    /**
     * The list is stored by reference, so this reader sees any later change made through the
     * caller's list.
     */
    public CompositeReader(String name, ArrayList<Reader> readers, int... opts) {
        super(name, opts);
        this.readers = readers;
        int len = readers.size();
        boolean all = true;
        // The loop stops at the first reader that is neither kind, and an empty list leaves
        // allNested true.
        for (int i = 0; i < len; ++i) {
            Reader r = readers.get(i);
            if (!(r instanceof LinkReader) && !(r instanceof ValueReader)) {
                all = false;
                break;
            }
        }
        this.allNested = all;
    }

    @Override
    public boolean isAllNested() {
        return allNested;
    }

    @Override
    public Object readValueWithSeed(Object seed) {
        List<Reader> readers = this.readers;
        int len = readers.size();
        if (len == 0)
            return seed;
        Link last = null;
        // i is advanced inside the body, so peek is the reader after r. With three readers the
        // links get peeks r1, r2 and null.
        for (int i = 0; i < len; ) {
            Reader r = readers.get(i);
            Reader peek = null;
            if (++i < len) {
                peek = readers.get(i);
            }
            last = new Link(this, last, r, peek);
            // After the increment, i == 1 means the first link, and only that link receives the
            // seed.
            if (i == 1) {
                last.seed = seed;
            }
            r.applyChain(last);
        }

        // last is non-null here because len is above zero, so the loop ran at least once.
        Object value = last.value;
        // flag bit 1 wraps the result in a JsonBuffer list
        if ((last.current.flags & 1L) != 0) {
            // This uses the flags of the last link's current reader, not this reader's own flags.
            // A null becomes an empty JsonBuffer, a List is kept as is, and any other value is
            // wrapped.
            if (value == null) {
                value = new JsonBuffer();
            } else if (!(value instanceof List)) {
                value = JsonBuffer.wrap(value);
            }
        }
        return value;
    }

    @Override
    public Object readValue(JsonObjectSink sink) {
        List<Reader> readers = this.readers;
        int len = readers.size();

        if (len == 0)
            return null;

        Link last = null;
        boolean seed = false;

        for (int i = 0; i < len; ) {
            Reader r = readers.get(i);
            Reader peek = null;

            if (++i < len)
                peek = readers.get(i);

            last = new Link(this, last, r, peek);

            // Once a step is done with a value, every later reader chains off the previous links
            // instead of reading from the sink.
            if (seed) {
                r.applyChain(last);
            } else {
                r.applyWithContext(sink, last);
            }

            // A done step with a null value ends the loop, so the result is null, or an empty
            // JsonBuffer when flag bit 1 is set.
            if (last.done) {
                if (last.value == null)
                    break;
                seed = true;
            }
        }
        Object value2 = last.value;
        // A SeedHolder result is unwrapped to its value before the list wrapping is applied.
        if (value2 instanceof SeedHolder) {
            value2 = ((SeedHolder) value2).value;
        }
        // flag bit 1 wraps the result in a JsonBuffer list
        if ((flags & 1L) != 0) {
            if (value2 == null) {
                value2 = new JsonBuffer();
            } else if (!(value2 instanceof List)) {
                value2 = JsonBuffer.wrap(value2);
            }
        }

        return value2;
    }
}
