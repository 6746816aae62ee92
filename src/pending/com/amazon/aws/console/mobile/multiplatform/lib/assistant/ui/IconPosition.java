package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import app.util.jc_2;

/**
 * Indicates if the icon is shown at the start or end of the content.
 *
 */
public enum IconPosition {
    START,
    END;

    /**
     * Built once from values(), so the entries follow declaration order; reordering the constants
     * changes that order.
     */
    private static final ps.a_2 $ENTRIES = jc_2.a(values());

    /**
     * Returns the same shared instance on every call.
     */
    public static ps.a_2 getEntries() {
        return $ENTRIES;
    }
}
