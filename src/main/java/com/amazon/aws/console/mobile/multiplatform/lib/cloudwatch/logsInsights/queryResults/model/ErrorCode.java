/*
 * Defines four error code constants for query results and exposes them through one EnumEntries
 * list built from values() once at class initialization.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorCode {
    INVALID_PARAMETER,
    LIMIT_EXCEEDED,
    RESOURCE_NOT_FOUND,
    SERVICE_UNAVAILABLE;

    private static final EnumEntries<ErrorCode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ErrorCode> getEntries() {
        return entries;
    }
}
