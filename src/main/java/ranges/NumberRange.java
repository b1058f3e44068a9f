package ranges;

// Closed int range first..last
public class NumberRange extends SteppedRange {

    /**
     * With step 1 and first 1 above last 0, the range holds no element.
     */
    public static final NumberRange EMPTY = new NumberRange(1, 0, 1);

    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }
}
