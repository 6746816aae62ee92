/*
 * Lists four summary pill kinds; the entries list is built once from values() when the enum loads,
 * keeps declaration order and is shared by each getEntries() call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CloudWatchSummaryPillType {
    DASHBOARDS,
    LOGS_INSIGHTS,
    LOGS,
    ALARMS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
