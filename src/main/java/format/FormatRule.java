package format;

/** One signature transformation: 0 reverse, 1 splice, 2 swap, 3 swap modulo. */
public class FormatRule {
    public final int id;

    public FormatRule(int id) {
        this.id = id;
    }
}
