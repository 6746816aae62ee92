/*
 * Releases one lock on a DiskLruEntry. close does its work only once, then, holding the monitor of
 * cache.N, lowers the entry's lockingSourceCount and passes the entry to cache.s0 when that was
 * the last lock on a zombie entry.
 */
package disk.cache;

import disk.cache.d_2;

public final class DiskLruSnapshot implements AutoCloseable {
    public boolean closed;
    public final DiskLruEntry entry;

    public final d_2 cache;

    public DiskLruSnapshot(d_2 cache,
                    DiskLruEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    public final void close() {
        if (!this.closed) {
            this.closed = true;
            d_2 owner = this.cache;
            synchronized (owner.N) {
                DiskLruEntry lockedEntry = this.entry;
                --lockedEntry.lockingSourceCount;
                if (lockedEntry.lockingSourceCount == 0 && lockedEntry.zombie) {
                    owner.s0(lockedEntry);
                }
            }
        }
    }
}
