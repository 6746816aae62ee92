/*
 * Two chart layouts for metrics, individual and consolidated, each carrying the capitalized label
 * returned by getType.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACMAChartType {
    INDIVIDUAL("Individual"),
    CONSOLIDATED("Consolidated");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private ACMAChartType(String str) {
        this.type = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
