package bits;

public final class BitOps {

    // Delta swap: exchanges the bits selected by mask with the bits shift places above them
    public static long swapBits(int shift, long value, long mask) {
        long t = ((value >>> shift) ^ value) & mask;
        return value ^ t ^ (t << shift);
    }
}
