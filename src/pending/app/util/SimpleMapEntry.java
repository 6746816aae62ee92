/*
 * An immutable key/value pair. Both fields are final and are set only by the constructor, and
 * setValue always throws UnsupportedOperationException, so an entry cannot be changed through the
 * Map.Entry interface.
 */
package app.util;

import java.io.Serializable;

public final class SimpleMapEntry extends AbstractEntry implements Serializable {
    public final Object key;
    public final Object value;

    public SimpleMapEntry(Object obj, Object obj2) {
        super(0);
        this.key = obj;
        this.value = obj2;
    }

    @Override // java.util.Map.Entry
    public Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
