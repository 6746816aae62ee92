/*
 * Map entry snapshot of a node's key and value whose setValue first writes the new value into the
 * owning map with put, then updates the snapshot and returns its previous value.
 */
package cache.linked;

import java.util.AbstractMap;

public final class WriteThroughEntry extends AbstractMap.SimpleEntry {
    public final IndexedCollectionMap owner;

    public WriteThroughEntry(IndexedCollectionMap linkedHashCollection, Node node) {
        super(node.key, node.getValue());
        this.owner = linkedHashCollection;
    }

    @Override
    public final Object setValue(Object obj) {
        Object key = getKey();
        this.owner.put(key, obj, false);
        return super.setValue(obj);
    }
}
