/*
 * A process-wide singleton map of strings; getValues returns the live map itself, so writes made
 * through it are visible everywhere.
 */
package com.amazon.aws.miroza;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MirozaValueStore {

    public static final MirozaValueStore INSTANCE = new MirozaValueStore();
    public static final int $stable = 8;

    /**
     * A LinkedHashMap keeps insertion order and has no synchronization.
     */
    private static final Map<String, String> values = new LinkedHashMap();

    private MirozaValueStore() {
    }

    public final Map<String, String> getValues() {
        return values;
    }
}
