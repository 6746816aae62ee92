package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import kotlin.enums.EnumEntriesKt;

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
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the same shared instance on every call.
     */
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
