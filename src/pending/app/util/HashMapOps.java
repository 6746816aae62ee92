/*
 * Keeps a multimap inside a ScatterMap: a key maps to a single value until it holds two different
 * values, after which it maps to a ValueBucket. putInto adds a value. removeFrom drops one value
 * from one key, comparing a single value with equals. removeValue scans every slot to drop a value
 * from all keys, comparing a single value by identity. Both removals delete a key whose bucket
 * becomes empty or whose single value matches.
 */
package app.util;

import app.ui.style.ImageVector;
import scatter.EmptyGroups;
import scatter.ScatterMap;
import scatter.ValueBucket;

public abstract class HashMapOps {

    public static ImageVector tagStore;

    /** Stores a value under a key; several values for one key are kept in a {@link ValueBucket}. */
    public static final void putInto(ScatterMap scatterMap, Object key, Object value) {
        // A non-negative result is the key's slot, and a negative one means the key is missing.
        int index = scatterMap.findSlot(key);
        boolean absent = index < 0;
        Object existing;
        if (absent) {
            existing = null;
        } else {
            existing = scatterMap.values[index];
        }
        if (existing != null) {
            // An existing bucket is extended in place and then written back to the same slot.
            if (existing instanceof ValueBucket) {
                ValueBucket bucket = (ValueBucket) existing;
                bucket.add(value);
                value = bucket;
            } else if (existing != value) {
                ValueBucket bucket = new ValueBucket();
                bucket.add(existing);
                bucket.add(value);
                value = bucket;
            }
        }
        if (absent) {
            // a negative slot encodes the insertion position
            int slot = ~index;
            scatterMap.keys[slot] = key;
            scatterMap.values[slot] = value;
        } else {
            scatterMap.values[index] = value;
        }
    }

    public static ScatterMap createMap() {
        long[] groups = EmptyGroups.EMPTY;
        return new ScatterMap();
    }

    public static final boolean removeFrom(ScatterMap scatterMap, Object key, Object value) {
        Object stored = scatterMap.get(key);
        if (stored == null) {
            return false;
        }
        if (stored instanceof ValueBucket) {
            ValueBucket bucket = (ValueBucket) stored;
            // Only the matching element leaves the bucket. The key itself goes once its bucket has
            // nothing left.
            boolean removed = bucket.remove(value);
            if (removed && bucket.isEmpty()) {
                scatterMap.remove(key);
            }
            return removed;
        }
        // A single stored value is removed only when equals matches, and then the whole key goes
        // with it.
        if (stored.equals(value)) {
            scatterMap.remove(key);
            return true;
        }
        return false;
    }

    /** Removes the value from every key and drops keys that are left without values. */
    public static final void removeValue(ScatterMap scatterMap, Object value) {
        long[] metadata = scatterMap.metadata;
        // Each metadata word covers 8 slots, one byte per slot. The loop visits words 0 through
        // length minus 2, and an empty array skips the scan.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // groups whose slots are all empty are skipped
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // The shift yields 1 only when group equals lastGroup. Earlier groups scan 8
                    // slots and the last scans 7; with lastGroup 3, group 3 gives 8 - 1 = 7.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte below 128 marks a used slot. Shifting word right by 8 after
                        // each slot brings the next slot's byte down.
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            Object key = scatterMap.keys[index];
                            Object stored = scatterMap.values[index];
                            boolean remove;
                            // A bucket loses the value and its key is dropped once the bucket is
                            // empty. A single value is removed only if it is the very same
                            // instance.
                            if (stored instanceof ValueBucket) {
                                ValueBucket bucket = (ValueBucket) stored;
                                bucket.remove(value);
                                remove = bucket.isEmpty();
                            } else {
                                remove = stored == value;
                            }
                            if (remove) {
                                scatterMap.removeAt(index);
                            }
                        }
                        word >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so the scan ends right after it.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                } else {
                    group++;
                }
            }
        }
    }
}
