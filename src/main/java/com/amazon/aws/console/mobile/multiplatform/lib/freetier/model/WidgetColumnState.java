/*
 * Three ordered severity states for a free tier widget column; getEntries returns them in
 * declaration order from a list built once at class load.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetColumnState {
    NORMAL,
    WARNING,
    CRITICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
