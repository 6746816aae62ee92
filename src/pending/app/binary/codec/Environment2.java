/*
 * Registry of TimeSource tables, keyed by id and then by integer version, held as a HashMap of
 * TreeMaps that are each locked separately. findTable returns the exact version or a fallback
 * version. Iteration walks a snapshot of all tables.
 */
package app.binary.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import app.codec2.TimeSource;

import checks.ArgumentChecker;

public final class Environment2 implements Iterable {
    public final HashMap catalogs = new HashMap<>();

    public final TimeSource findTable(int offset, String id) {
        // A null or empty id, or an offset below 1, goes to ArgumentChecker.throwIllegalArgument;
        // an unknown id returns null.
        if (id != null) {
            if (id.length() != 0) {
                if (offset >= 1) {
                    TreeMap versions;
                    // The catalogs lock covers only fetching the id's TreeMap; that map is then
                    // locked on its own for the version search.
                    synchronized (catalogs) {
                        versions = (TreeMap) catalogs.get(id);
                    }
                    Integer bestKey = null;
                    if (versions == null) {
                        return null;
                    }
                    TimeSource table;
                    synchronized (versions) {
                        table = (TimeSource) versions.get(offset);
                        if (table == null) {
                            // No exact match: pick the closest available version
                            Iterator iterator = versions.keySet().iterator();
                            int best = offset;
                            while (iterator.hasNext()) {
                                Integer key = (Integer) iterator.next();
                                int value = key;
                                // Walking keys in ascending order, the first key is always taken.
                                // After that the search keeps the smallest key above offset, or
                                // failing that the largest key below it. With keys {1, 2, 5, 7}
                                // and offset 3, it takes 1, 2 and 5 in turn and skips 7, giving 5.
                                if (offset < best ? offset >= value || value >= best : best < offset && best >= value) {
                                    continue;
                                }
                                bestKey = key;
                                best = value;
                            }
                            table = (TimeSource) versions.get(bestKey);
                        }
                    }
                    return table;
                }
                ArgumentChecker.throwIllegalArgument("version is < 1");
            } else {
                ArgumentChecker.throwIllegalArgument("name is empty");
            }
        } else {
            ArgumentChecker.throwIllegalArgument("name is null");
        }
        return null;
    }

    @Override
    public final Iterator iterator() {
        ArrayList list;
        synchronized (catalogs) {
            list = new ArrayList<>(catalogs.size());
            // Copies every table of every id into a new list while holding both locks. Callers
            // then iterate with no lock held, and later registry changes don't appear in the
            // iteration.
            for (TreeMap versions : (Collection<TreeMap>) catalogs.values()) {
                synchronized (versions) {
                    list.addAll(versions.values());
                }
            }
        }
        return list.iterator();
    }
}
