/*
 * Packs the raw bit patterns of two floats into one long, with x in the upper 32 bits and y in the
 * lower 32.
 */
package app.color;

import app.annotations.InlineClass;

@InlineClass
public final class FloatPacking {

    public static final int ZERO = 0;

    public static final long PACKED_NAN = pack(Float.NaN, Float.NaN);

    public static long pack(float x, float y) {
        long xBits = (long) Float.floatToRawIntBits(x);
        long yBits = (long) Float.floatToRawIntBits(y);
        // The mask is needed because the int-to-long cast sign-extends: a negative bit pattern,
        // such as that of -1.0f, would otherwise fill the upper half holding x.
        return (xBits << 32) | (yBits & 0xFFFFFFFFL);
    }
}
