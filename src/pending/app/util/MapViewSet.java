/*
 * Set view over a ForwardingMapView: kind 0 acts as the entry set and any other kind as the key
 * set. Each operation first asks the map for delegateOrNull; when that returns a map, the call
 * forwards to its entrySet or keySet, otherwise it works directly on the view's key, value and
 * entry arrays and hash table. clear and size ignore kind and go straight to the map.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    /**
     * 0 selects entry semantics; every other value selects key semantics.
     */
    public final int kind;
    public final ForwardingMapView map;

    public MapViewSet(ForwardingMapView forwardingMap, int kind) {
        this.kind = kind;
        this.map = forwardingMap;
    }

    @Override
    public final void clear() {
        // Both kinds clear the whole backing map, so clearing either view empties the map.
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (kind) {
            case 0:
                {
                    ForwardingMapView sequenceMap = this.map;
                    Map valueMap = sequenceMap.delegateOrNull();
                    boolean contains;
                    // Array path: an entry is contained only if its key is found and the stored
                    // value at that index matches by Equality.equal; non-entries are never
                    // contained.
                    if (valueMap != null) {
                        contains = valueMap.entrySet().contains(o);
                    } else {
                        if (o instanceof Map.Entry) {
                            Map.Entry entry = (Map.Entry) o;
                            int index = sequenceMap.indexOf(entry.getKey());
                            if (index != -1 && Equality.equal(sequenceMap.requireValues()[index], entry.getValue())) {
                                return true;
                            }
                        }
                        contains = false;
                    }
                    return contains;
                }
            default:
                return this.map.containsKey(o);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                {
                    ForwardingMapView sequenceMap = this.map;
                    Map valueMap = sequenceMap.delegateOrNull();
                    // Entry iteration uses SwitchingIterator mode 1 and key iteration mode 0, the
                    // reverse of the kind numbering.
                    return valueMap != null ? valueMap.entrySet().iterator() : new SwitchingIterator(sequenceMap, 1);
                }
            default:
                {
                    ForwardingMapView sequenceMap = this.map;
                    Map valueMap = sequenceMap.delegateOrNull();
                    return valueMap != null ? valueMap.keySet().iterator() : new SwitchingIterator(sequenceMap, 0);
                }
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ForwardingMapView sequenceMap = this.map;
                    Map valueMap = sequenceMap.delegateOrNull();
                    boolean remove;
                    if (valueMap != null) {
                        remove = valueMap.entrySet().remove(obj);
                    } else {
                        if (obj instanceof Map.Entry) {
                            Map.Entry entry = (Map.Entry) obj;
                            // When needsAllocArrays reports true there are no arrays to search, so
                            // removal falls through to false.
                            if (!sequenceMap.needsAllocArrays()) {
                                int mask = sequenceMap.hashTableMask();
                                Object key = entry.getKey();
                                Object value = entry.getValue();
                                Object table = sequenceMap.table;
                                Objects.requireNonNull(table);
                                // removeEntry matches both key and value; a key present with a
                                // different value yields -1 and nothing is removed.
                                int index = HashTables.removeEntry(key, value, mask, table, sequenceMap.requireEntries(), sequenceMap.requireKeys(), sequenceMap.requireValues());
                                if (index != -1) {
                                    sequenceMap.moveLastEntry(index, mask);
                                    sequenceMap.entryCount--;
                                    sequenceMap.metadata += 32;
                                    return true;
                                }
                            }
                        }
                        remove = false;
                    }
                    return remove;
                }
            default:
                {
                    ForwardingMapView sequenceMap = this.map;
                    Map valueMap = sequenceMap.delegateOrNull();
                    // Key removal reports success whenever removeHelper returns something other
                    // than ForwardingMapView.NOT_FOUND.
                    return valueMap != null ? valueMap.keySet().remove(obj) : sequenceMap.removeHelper(obj) != ForwardingMapView.NOT_FOUND;
                }
        }
    }

    @Override
    public final int size() {
        // Size is the map's size for both kinds.
        switch (kind) {
            case 0:
                return map.size();
            default:
                return map.size();
        }
    }
}
