/*
 * Gives a Set the java.util.Set equality and hash rules, built on its own size, containsAll and
 * iterator.
 */
package app.support;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetView
        extends BaseCollection
        implements Set {

    public transient CachedSetView cachedView;

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (!(o instanceof Set))
                return false;
            Set<?> c = (Set<?>) o;
            // If containsAll rejects the other set's nulls or element types by throwing, the sets
            // count as unequal.
            try {
                return size() == c.size()
                        && containsAll(c);
            } catch (NullPointerException | ClassCastException ignored) {}
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums element hashes, with null counting as 0, so equal sets get the same hash regardless
        // of iteration order.
        int h = 0;
        Iterator<?> i = iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            int e = obj != null ? obj.hashCode() : 0;
            h = h + e;
        }
        return h;
    }

}
