package common;

/** The two inputs of a PairComponent. */
public class PairFactory {
    public final Object first;
    public final Object second;

    public PairFactory(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
