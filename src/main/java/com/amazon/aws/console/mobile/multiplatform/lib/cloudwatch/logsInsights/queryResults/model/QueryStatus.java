package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

public enum QueryStatus {
    Scheduled,
    Running,
    Complete,
    Failed,
    Cancelled,
    Timeout,
    Unknown;

    /**
     * The entries are cached once in declaration order. Unknown is the last entry.
     */
    private static final EnumEntries<QueryStatus> entries = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries<QueryStatus> getEntries() {
        return entries;
    }
}
