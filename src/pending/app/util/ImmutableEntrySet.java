/*
 * Entry-set view over a LabelActionSwitchMap. Membership is tested by looking values up in the
 * map, while iteration and copying go through one lazily built ImmutableEntryList kept in
 * cachedEntries.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends AbstractSetBase {
    public final transient LabelActionSwitchMap map;
    /**
     * Always reports 1, whatever the length of entries.
     */
    public final transient int size = 1;
    public final transient Object[] entries;

    public ImmutableEntrySet(LabelActionSwitchMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
    }

    @Override
    public final int copyInto(int destOffset, Object[] dest) {
        // Built on first use by either copyInto or iterator, then shared by both.
        EntrySetView es = this.cachedEntries;
        if (es == null) {
            es = new ImmutableEntryList(this);
            this.cachedEntries = es;
        }
        return es.copyInto(destOffset, dest);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries with a null value never match; otherwise the value must equal the map's
            // value for that key.
            if (value != null) {
                LabelActionSwitchMap labelActionSwitchMap = this.map;
                if (value.equals(labelActionSwitchMap.get(key))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        EntrySetView es = this.cachedEntries;
        if (es == null) {
            es = new ImmutableEntryList(this);
            this.cachedEntries = es;
        }
        return es.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
