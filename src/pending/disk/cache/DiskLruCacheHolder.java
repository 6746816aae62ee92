package disk.cache;

import pv.l;
import pv.w_2;

import disk.cache.d_2;

/**
 * Holds the file system and the disk-backed LRU cache created on it.
 */
public final class DiskLruCacheHolder {

    public final l fileSystem;

    public final d_2 cache;

    public DiskLruCacheHolder(long maxSize, l fileSystem1, w_2 directory) {
        this.fileSystem = fileSystem1;
        // Reads the field, so it must run after fileSystem is assigned.
        this.cache = new d_2(maxSize,fileSystem,directory);
    }
}
