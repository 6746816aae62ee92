/*
 * Presents an IndexedCollectionMap as a Set, of entries for kind 0 and of keys otherwise, with
 * most operations passed straight to the map or its backing map. Both map fields refer to the same
 * instance. Iteration is handed to IndexedIterator, so entries come out as WriteThroughEntry
 * objects.
 */
package cache.linked;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    // 0 = entry set, otherwise key set
    public final int kind;
    public final IndexedCollectionMap map;
    public final IndexedCollectionMap owner;

    public MapViewSet(IndexedCollectionMap linkedHashCollection, int i) {
        this.kind = i;
        this.owner = linkedHashCollection;
        this.map = linkedHashCollection;
    }

    @Override
    public boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // Entries cannot be added; the key-set kind falls to the inherited add, which in
                // AbstractCollection throws UnsupportedOperationException.
                throw new UnsupportedOperationException("ConcurrentLinkedHashMap does not allow add to be called on entrySet()");
            default:
                return super.add(obj);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // An entry is present only when the key maps to a node whose value equals the
                    // entry's value; a missing key gives false.
                    Node node = (Node) this.map.map.get(entry.getKey());
                    if (node != null && node.getValue().equals(entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.owner.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new IndexedIterator(this.owner, 0);
            default:
                // Kind 2 makes IndexedIterator yield keys.
                return new IndexedIterator(this.owner, 2);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0: {
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = entry.getValue();
                // The two-argument remove deletes the key only while it maps to this value.
                // Example: with key k mapped to 5, removing entry k=6 leaves the map unchanged.
                return this.map.remove(key, value);
            }
            default:
                // A non-null previous value is taken to mean the key was present and is now
                // removed.
                return this.map.remove(obj) != null;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.map.size();
            default:
                return this.map.map.size();
        }
    }

    @Override
    public Object[] toArray() {
        switch (this.kind) {
            case 1:
                // Only kind 1 copies the key set directly; other kinds use AbstractCollection's
                // toArray, which walks this set's iterator.
                return ((AbstractMap) this.map.map).keySet().toArray();
            default:
                return super.toArray();
        }
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        switch (this.kind) {
            case 1:
                return ((AbstractMap) this.map.map).keySet().toArray(objArr);
            default:
                return super.toArray(objArr);
        }
    }
}
