/*
 * Tracks one cache key and its two file slots, with a clean path and a dirty .tmp path per slot,
 * plus lengths, the current editor, and a count of open snapshots. newSnapshot returns a
 * DiskLruSnapshot only when the entry is readable, has no editor, is not a zombie and every clean
 * file passes the check; each snapshot raises lockingSourceCount, which DiskLruSnapshot.close
 * lowers.
 */
package disk.cache;

import com.google.firebase.messaging.n_2;

import java.io.IOException;
import java.util.ArrayList;

import pv.w_2;

import disk.cache.d_2;

public final class DiskLruEntry {
    public final long[] lengths = new long[2];
    public final ArrayList<w_2> cleanFiles;
    public final ArrayList<w_2> dirtyFiles;
    public final String key;
    public boolean readable;
    public n_2 currentEditor;
    public int lockingSourceCount;
    public boolean zombie;
    public final d_2 cache;

    public DiskLruEntry(d_2 cache, String key){
        this.cache = cache;
        this.key = key;

        final int fileCount = 2;
        this.cleanFiles = new ArrayList<>(fileCount);
        this.dirtyFiles = new ArrayList<>(fileCount);


        // For key k the names are k.0, k.0.tmp, k.1 and k.1.tmp; setLength cuts back to "k." after
        // each slot so indexes never pile up.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();

        for (int i = 0; i < fileCount; ++i) {
            fileBuilder.append(i);
            this.cleanFiles.add(this.cache.a.e(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.a.e(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final DiskLruSnapshot newSnapshot() {
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        } else {
            ArrayList<w_2> files = this.cleanFiles;
            int size = files.size();

            for (int index = 0; index < size; index++) {
                w_2 file = files.get(index);
                // a missing clean file makes the entry unusable
                if (!this.cache.i0.M(file)) {
                    try {
                        // keeps the catch valid when the removal does not declare IOException
                        if (false) {
                            throw (IOException) null;
                        }
                        this.cache.s0(this);
                    } catch (IOException e) {
                    }


                    return null;
                }
            }

            this.lockingSourceCount++;
            return new DiskLruSnapshot(this.cache, this);
        }
    }

}
