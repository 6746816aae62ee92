/*
 * Shared map that returns one interned instance per string value, cleared all at once when it
 * reaches 180 entries.
 */
package app.json;

import java.util.concurrent.ConcurrentHashMap;

public final class StringCache extends ConcurrentHashMap<String, String> {
    public static final StringCache CACHE = new StringCache();
    public final Object lock = new Object();

    public StringCache() {
        super(180, 0.8f, 4);
    }

    public final String canonicalize(String value) {
        String cached = get(value);
        if (cached != null) {
            return cached;
        }
        if (size() >= 180) {
            synchronized (this.lock) {
                // Checked again under the lock, so a thread arriving just after another thread's
                // clear does not clear a second time.
                if (size() >= 180) {
                    clear();
                }
            }
        }
        // The interned string is both key and value, so later lookups by any equal string return
        // this same instance.
        String intern = value.intern();
        put(intern, intern);
        return intern;
    }
}
