package ranges;

// Int progression from first towards last by step; last is the last element actually reached
public class SteppedRange {

    public final int first;
    public final int last;
    public final int step;

    public SteppedRange(int first, int last, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = first;
        this.last = lastElement(first, last, step);
        this.step = step;
    }

    private static int lastElement(long first, long last, long step) {
        if (step > 0 && first < last) return (int) (last - Math.floorMod(last - first, step));
        if (step < 0 && first > last) return (int) (last + Math.floorMod(first - last, -step));
        return (int) last;
    }
}
