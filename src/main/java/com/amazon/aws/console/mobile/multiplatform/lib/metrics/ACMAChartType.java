package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

/**
 * The type string uses capitalized words and is reported as the chart type segment value.
 */
public enum ACMAChartType {
    INDIVIDUAL("Individual"),
    CONSOLIDATED("Consolidated");

    private static final EnumEntries $ENTRIES = DeviceStateUtils.createEnumDescriptor(values());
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
