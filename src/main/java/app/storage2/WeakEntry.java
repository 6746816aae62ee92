/*
 * Pairs a value map and a version with a WeakReference, so holding the entry does not by itself
 * keep the referent reachable.
 */
package app.storage2;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEntry {
    public final Map values;
    public final long version;
    public final WeakReference reference;

    public WeakEntry(WeakReference reference, Map values, long version) {
        this.reference = reference;
        this.values = values;
        this.version = version;
    }
}
