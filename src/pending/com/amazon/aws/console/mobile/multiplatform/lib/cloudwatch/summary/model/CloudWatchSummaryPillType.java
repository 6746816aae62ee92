package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model;

import app.util.DeviceStateUtils;

import ps.a_2;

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
    private static final a_2 entries;

    static {
        a_2 enumEntries;
        enumEntries = DeviceStateUtils.createEnumDescriptor(values());
        entries = enumEntries;
    }

    public static a_2 getEntries() {
        return entries;
    }
}
