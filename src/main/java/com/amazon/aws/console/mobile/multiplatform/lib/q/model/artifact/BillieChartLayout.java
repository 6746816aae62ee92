/*
 * Enumerates seven chart layouts; getEntries returns a Kotlin EnumEntries list that is built once
 * from values() when the class loads.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillieChartLayout {
    HORIZONTAL_BARS,
    VERTICAL_BARS,
    STACKED_HORIZONTAL,
    STACKED_VERTICAL,
    LINE,
    AREA,
    PIE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
