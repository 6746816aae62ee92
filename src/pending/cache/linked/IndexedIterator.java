/*
 * Iterates an IndexedCollectionMap's backing map, returning write-through entries for kind 0,
 * unwrapped values for kind 1, and keys for kind 2. The last item returned is kept in current so
 * remove can delete it through the owning map. remove then clears current, so each remove must
 * follow its own next call.
 */
package cache.linked;

import com.airbnb.epoxy.StateChecks;

import java.util.AbstractMap;
import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    // 0 = entries, 1 = values, otherwise keys
    public final int kind;
    public Object current;
    public final IndexedCollectionMap map;
    public final Iterator delegate;

    public IndexedIterator(IndexedCollectionMap linkedHashCollection, int i) {
        this.kind = i;
        // Kinds 0 and 1 both walk the values, which are Node objects, because entries and values
        // are both built from the node; only kind 2 walks the key set.
        switch (i) {
            case 1:
                this.map = linkedHashCollection;
                this.delegate = linkedHashCollection.map.values().iterator();
                return;
            case 2:
                this.map = linkedHashCollection;
                this.delegate = ((AbstractMap) linkedHashCollection.map).keySet().iterator();
                return;
            default:
                this.map = linkedHashCollection;
                this.delegate = linkedHashCollection.map.values().iterator();
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        Node node;
        switch (this.kind) {
            case 0:
                this.current = (Node) this.delegate.next();
                node = (Node) this.current;
                // Wrapping the node in a WriteThroughEntry makes setValue on the entry update the
                // map.
                return new WriteThroughEntry(this.map, node);
            case 1:
                node = (Node) this.delegate.next();
                this.current = node;
                return node.getValue();
            default:
                this.current = this.delegate.next();
                return this.current;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                Node node = (Node) this.current;
                if (node != null) {
                    // Removal goes through the map's remove by key instead of through
                    // delegate.remove.
                    this.map.remove(node.key);
                    this.current = null;
                } else {
                    // A null current means next has not been called, or has not been called since
                    // the last remove.
                    StateChecks.throwIllegalState();
                }
                return;
            }
            case 1: {
                Node node2 = (Node) this.current;
                if (node2 != null) {
                    this.map.remove(node2.key);
                    this.current = null;
                } else {
                    StateChecks.throwIllegalState();
                }
                return;
            }
            default: {
                Object obj = this.current;
                if (obj != null) {
                    this.map.remove(obj);
                    this.current = null;
                } else {
                    StateChecks.throwIllegalState();
                }
                return;
            }
        }
    }
}
