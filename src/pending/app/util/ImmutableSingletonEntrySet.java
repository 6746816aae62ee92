/*
 * Set view that always reports size 1. It answers contains through a lookup in the map, and it
 * iterates and copies through entryList.
 */
package app.util;

import java.util.Iterator;

public final class ImmutableSingletonEntrySet extends AbstractSetBase {
    public final transient LabelActionSwitchMap map;
    public final transient LabelPointerInputHandler entryList;

    public ImmutableSingletonEntrySet(LabelActionSwitchMap labelActionSwitchMap, LabelPointerInputHandler labelPointerInputHandler) {
        this.map = labelActionSwitchMap;
        this.entryList = labelPointerInputHandler;
    }

    @Override
    public final int copyInto(int i, Object[] objArr) {
        return this.entryList.copyInto(i, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is true when map.get returns non-null for the object itself.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at position 0 of the list iterator supplied by entryList.
        return this.entryList.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }
}
