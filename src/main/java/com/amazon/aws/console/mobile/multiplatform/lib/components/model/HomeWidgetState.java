/*
 * Three ordered severity levels for a home widget, with an entries list built once from values()
 * and reused.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum HomeWidgetState {
    NORMAL,
    WARNING,
    CRITICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
