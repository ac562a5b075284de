package app.bytes;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferUtil {

    // Temporary byte buffer shared by buffer readers.
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    /**
     * The part data[offset, limit) of a buffer's backing array.
     */
    public static final class ArraySlice {
        public final byte[] data;
        public final int offset;
        public final int limit;

        /**
         * limit is an end index, not a length: offset 4 and limit 10 give a 6-byte slice.
         */
        public ArraySlice(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
