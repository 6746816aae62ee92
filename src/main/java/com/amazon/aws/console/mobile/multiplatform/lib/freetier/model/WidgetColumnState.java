package com.amazon.aws.console.mobile.multiplatform.lib.freetier.model;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

/**
 * The column states run in order NORMAL, WARNING, CRITICAL, so the ordinals rise with severity.
 */
public enum WidgetColumnState {
    NORMAL,
    WARNING,
    CRITICAL;

    private static final EnumEntries $ENTRIES = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
