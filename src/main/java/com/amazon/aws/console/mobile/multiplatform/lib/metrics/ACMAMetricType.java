package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

/**
 * Only two kinds exist: EVENT and VIEW.
 */
public enum ACMAMetricType {
    EVENT,
    VIEW;

    private static final EnumEntries $ENTRIES = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
