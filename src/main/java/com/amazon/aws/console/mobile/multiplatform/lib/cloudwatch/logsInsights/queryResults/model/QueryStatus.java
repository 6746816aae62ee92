/*
 * Defines seven query status constants, from Scheduled through Unknown, and exposes them through
 * one EnumEntries list built from values() once at class initialization.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueryStatus {
    Scheduled,
    Running,
    Complete,
    Failed,
    Cancelled,
    Timeout,
    Unknown;

    private static final EnumEntries<QueryStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QueryStatus> getEntries() {
        return entries;
    }
}
