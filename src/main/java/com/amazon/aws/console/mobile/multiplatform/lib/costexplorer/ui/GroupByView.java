/*
 * Enum with the two constants DIMENSIONS and DRILL; getEntries returns the same EnumEntries each
 * time, built once from values().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum GroupByView {
    DIMENSIONS,
    DRILL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
