/*
 * Lists three unit names, Milliseconds, Count and None, each mapped to an identical string
 * returned by getValue, so constant name and text match.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EMFMetricUnit {
    Milliseconds("Milliseconds"),
    Count("Count"),
    None("None");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

     private EMFMetricUnit(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
