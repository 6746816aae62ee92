package disk.cache;

/**
 * A handle to a snapshot of a cache entry. Closing it closes the underlying snapshot.
 */
public final class SnapshotHandle implements AutoCloseable {

    public final DiskLruSnapshot snapshot;

    public SnapshotHandle(DiskLruSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * Release the snapshot. Idempotent - safe to call more than once.
     */
    @Override
    public void close() {
        // Repeated calls are harmless because DiskLruSnapshot tracks its own closed flag.
        this.snapshot.close();
    }
}
