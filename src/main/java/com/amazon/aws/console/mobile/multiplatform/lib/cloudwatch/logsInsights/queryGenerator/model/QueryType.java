/*
 * Defines two query type constants and exposes them through one EnumEntries list that is built
 * from values() once at class initialization.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueryType {
    LogsInsights,
    MetricsInsights;

    private static final EnumEntries<QueryType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QueryType> getEntries() {
        return entries;
    }
}
