/*
 * Immutable pair of a layout string and a stale flag, readable through named getters or through
 * component1 and component2, which return the same two fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository;

public final class CachedLayout {
    public static final int $stable = 0;
    private final boolean stale;
    private final String layout;

    public CachedLayout(boolean stale, String layout) {
        this.stale = stale;
        this.layout = layout;
    }

    public final boolean component1() {
        return stale;
    }

    public final String component2() {
        return layout;
    }

    public final String getLayout() {
        return layout;
    }

    public final boolean getStale() {
        return stale;
    }
}
