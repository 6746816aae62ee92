/*
 * Pairs a map of values and a version number with the Renderable they belong to. All three fields
 * are final and are set once in the constructor.
 */
package app.storage2;

import java.util.Map;

import app.registry.Renderable;

public final class CacheSnapshot {
    public final Map values;
    public final long version;

    public final Renderable source;
    public CacheSnapshot(Renderable renderable, Map values, long version) {
        this.source = renderable;
        this.values = values;
        this.version = version;
    }
}
