package app.geometry;

import app.color.FloatPacking;

/**
 * Offsets packed by FloatPacking.pack: x in the high 32 bits, y in the low 32.
 */
public final class Offsets {

    // Adds x to x and y to y.
    public static long plus(long a, long b) {
        // Each half is summed as a float, so no carry crosses halves: (1, 2) plus (3, -1) gives
        // (4, 1).
        return FloatPacking.pack(x(a) + x(b), y(a) + y(b));
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
