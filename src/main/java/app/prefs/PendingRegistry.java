/*
 * A static, insertion-ordered set, shared process-wide and empty at class load.
 */
package app.prefs;

import java.util.LinkedHashSet;

public abstract class PendingRegistry {
    public static final LinkedHashSet pending;

    static {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        pending = linkedHashSet;
    }
}
