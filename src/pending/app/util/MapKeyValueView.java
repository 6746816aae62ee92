/*
 * Set view over a map, whose behaviour the constructor fixes through kind. With kind 0 it wraps an
 * OrderedSmallMap and acts as a view of that map's entries. With kind 1 it wraps any Map and acts
 * as a view of its keys, and remove expects each value to be a Collection. Every operation
 * switches on kind. Kind 1 mostly forwards to the map or its keySet, and kind 0 works through the
 * OrderedSmallMap's entries and keys and a ListWrapper iterator. In kind 0, bulk removals fall
 * back to element-by-element work when the inherited path throws UnsupportedOperationException.
 */
package app.util;

import app.check.ArgumentChecker;
import app.util2.MiscUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.KeyIterator;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapKeyValueView extends AbstractSet {
    /**
     * 0 for the entry view over an OrderedSmallMap, 1 for the key view; set once per instance.
     */
    public final int kind;
    public final Map backingMap;

    public MapKeyValueView(OrderedSmallMap orderedSmallMap) {
        this.kind = 0;
        this.backingMap = orderedSmallMap;
    }

    public MapKeyValueView(SetMarker setMarker, Map map) {
        this.kind = 1;
        this.backingMap = map;
    }

    public final boolean removeAllImpl(Collection collection) {
        return CollectionHashUtils.removeAllFrom(this, collection);
    }

    @Override
    public final void clear() {
        int i = this.kind;
        Map map = this.backingMap;
        switch (i) {
            case 0:
                ((OrderedSmallMap) map).clear();
                return;
            default:
                // Kind 1 clears by stepping through KeyIterator and removing one entry at a time.
                KeyIterator it = (KeyIterator) iterator();
                while (it.hasNext()) {
                    it.next();
                    it.remove();
                }
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        Map map = this.backingMap;
        switch (i) {
            case 0:
                Collection entrySet = ((OrderedSmallMap) map).entries.entrySet();
                entrySet.getClass();
                // A null or incompatible object can make contains throw; both cases count as not
                // contained.
                try {
                    return entrySet.contains(obj);
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            default:
                return map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 1:
                // Kind 1 hands containsAll, equals and hashCode to the backing keySet, so it
                // matches any set with the same keys.
                return this.backingMap.keySet().containsAll(collection);
            default:
                // Kind 0 uses the inherited versions, which go through contains, size and
                // iterator.
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 1:
                break;
            default:
                return super.equals(obj);
        }
        return this == obj || this.backingMap.keySet().equals(obj);
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                return this.backingMap.keySet().hashCode();
            default:
                return super.hashCode();
        }
    }

    public final boolean retainAllImpl(Collection collection) {
        // getClass rejects a null collection before the inherited retainAll walks this view and
        // removes non-members through its iterator.
        collection.getClass();
        return super.retainAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((OrderedSmallMap) this.backingMap).isEmpty();
            default:
                return this.backingMap.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Map map = this.backingMap;
        switch (i) {
            case 0:
                OrderedSmallMap orderedSmallMap = (OrderedSmallMap) map;
                return new ListWrapper(orderedSmallMap);
            default:
                return new KeyIterator(this, map.entrySet().iterator());
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        Map map = this.backingMap;
        switch (i) {
            case 0:
                // Non-members return false before the cast to Map.Entry.
                if (!contains(obj)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Objects.requireNonNull(entry);
                OrderedSmallMap orderedSmallMap = (OrderedSmallMap) map;
                Object key = entry.getKey();
                Object removed = null;
                try {
                    // Removal goes by the entry's key. A ClassCastException or
                    // NullPointerException leaves removed null, and the call still reports true.
                    removed = orderedSmallMap.keys.map.remove(key);
                } catch (ClassCastException | NullPointerException unused) {
                }
                Collection removedValues = (Collection) removed;
                if (removedValues == null) {
                    return true;
                }
                removedValues.size();
                removedValues.clear();
                return true;
            default:
                // Kind 1 removes the key and empties its collection. Example: a key holding two
                // values returns true, and a missing key or an empty collection returns false.
                Collection values = (Collection) map.remove(obj);
                if (values == null) {
                    return false;
                }
                int size = values.size();
                values.clear();
                return size > 0;
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                try {
                    if (collection != null) {
                        return removeAllImpl(collection);
                    }
                    // throw null raises NullPointerException, which the
                    // UnsupportedOperationException handler does not catch.
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    // The fallback removes elements one at a time and reports whether any removal
                    // changed the view.
                    Iterator it = collection.iterator();
                    boolean z = false;
                    while (it.hasNext()) {
                        z |= remove(it.next());
                    }
                    return z;
                }
            default:
                return removeAllImpl(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                try {
                    if (collection != null) {
                        return retainAllImpl(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    // The capacity of the kept-key set is size + 1 under 3, ceil(size / 0.75)
                    // below 2^30, and Integer.MAX_VALUE above that. Example: 2 gives 3, and 7
                    // gives ceil(9.33) = 10.
                    int size = collection.size();
                    if (size < 3) {
                        if (size < 0) {
                            // If fail returns, nothing is changed and false is returned.
                            ArgumentChecker.fail(MiscUtils.appendInt(size, "expectedSize cannot be negative but was: "));
                            return false;
                        }
                        size++;
                    } else if (size < 1073741824) {
                        size = (int) Math.ceil(size / 0.75d);
                    } else {
                        size = Integer.MAX_VALUE;
                    }
                    HashSet hashSet = new HashSet(size);
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Only elements that are Map.Entry members of this view contribute their
                        // key.
                        if (contains(next) && (next instanceof Map.Entry)) {
                            hashSet.add(((Map.Entry) next).getKey());
                        }
                    }
                    // Retention is then applied by key, through the key set that createKeySet
                    // returns.
                    return ((MapKeyValueView) ((OrderedSmallMap) this.backingMap).keys.createKeySet()).retainAll(hashSet);
                }
            default:
                return retainAllImpl(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((OrderedSmallMap) this.backingMap).entries.size();
            default:
                return this.backingMap.size();
        }
    }
}
