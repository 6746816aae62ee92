/*
 * A map entry tied to one key of a ForwardingMapView. It reads and writes through the view's
 * delegate map when there is one. Otherwise it uses the parallel keys() and values() arrays at a
 * cached index, which refreshIndex re-finds after entries move.
 */
package app.util;

import java.util.Map;

public final class MapEntryView extends AbstractMapEntry {
    public final ForwardingMapView map;
    public final Object key;
    public int index;
    public MapEntryView(final ForwardingMapView map, final int index) {
        super(0);
        this.map = map;
        Object absent = ForwardingMapView.ABSENT;
        this.key = map.keys()[index];
        this.index = index;
    }
    /**
     * The cached slot is trusted only if it is in range and still holds the key, compared
     * null-safely. Otherwise indexOf supplies the new index, and getValue and setValue treat -1 as
     * absent.
     */
    public final void refreshIndex() {
        int i = this.index;
        final Object key = this.key;
        final ForwardingMapView map = this.map;
        if (i == -1 || i >= map.size() || !LazyLayoutUtils.equalsNullSafe(key, map.keys()[i])) {
            Object absent = ForwardingMapView.ABSENT;
            this.index = map.indexOf(key);
        }
    }
    @Override
    public final Object getKey() {
        return this.key;
    }
    @Override
    public final Object getValue() {
        final ForwardingMapView map = this.map;
        final Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.get(this.key);
        } else {
            this.refreshIndex();
            final int index = this.index;
            return index == -1 ? null : map.values()[index];
        }
    }
    @Override
    public final Object setValue(final Object o) {
        final ForwardingMapView map = this.map;
        final Map delegate = map.delegate();
        final Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, o);
        }
        else {
            this.refreshIndex();
            final int index = this.index;
            // A key that is gone is put back and null is returned; the index stays -1 until the
            // next refreshIndex.
            if (index == -1) {
                map.put(key, o);
                return null;
            }
            else {
                final Object previous = map.values()[index];
                map.values()[this.index] = o;
                return previous;
            }
        }
    }
}
