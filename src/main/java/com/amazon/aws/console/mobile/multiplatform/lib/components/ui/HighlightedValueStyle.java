/*
 * Two display styles for a highlighted value; `getEntries` returns the list built once from
 * `values()`.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HighlightedValueStyle {
    DEFAULT,
    POSITIVE_ZERO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
