package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

/**
 * Declaration order sets ordinal values and the order of the entries list built below.
 */
public enum CloudWatchSummaryPillType {
    DASHBOARDS,
    LOGS_INSIGHTS,
    LOGS,
    ALARMS;

    /**
     * Built once from values() at class load and shared by every caller of getEntries.
     */
    private static final EnumEntries entries;

    static {
        EnumEntries enumEntries;
        enumEntries = DeviceStateUtils.createEnumDescriptor(values());
        entries = enumEntries;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
