package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

public enum QueryType {
    LogsInsights,
    MetricsInsights;

    /**
     * The list is created once from values() and keeps the declared order.
     */
    private static final EnumEntries<QueryType> entries = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries<QueryType> getEntries() {
        return entries;
    }
}
