package app.json;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BufferPool {
    public static final int[] MAX_SIZES = {8000, 8000, 2000, 2000};
    public static final int[] TRIM_SIZES = {4000, 4000, 200, 200};
    public final AtomicReferenceArray pool = new AtomicReferenceArray(4);
    public final AtomicReferenceArray spareSlots = new AtomicReferenceArray(4);

    /**
     * Hands out the buffer in slot [slot] and leaves the slot empty. A missing or too small buffer is
     * replaced by a new one of MAX_SIZES[slot] bytes, e.g. 2000 for slot 2.
     */
    public final byte[] take(int slot) {
        int size = MAX_SIZES[slot];
        if (size <= 0) {
            size = 0;
        }
        byte[] buffer = (byte[]) this.pool.getAndSet(slot, null);
        return (buffer == null || buffer.length < size) ? new byte[size] : buffer;
    }
}
