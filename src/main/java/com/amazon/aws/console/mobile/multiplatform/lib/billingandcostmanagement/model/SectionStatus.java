package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

/**
 * Per-section load outcome, letting one section show a permission or load error while the others
 * show data.
 */
public enum SectionStatus {
    OK,
    PERMISSION_DENIED,
    LOAD_ERROR;

    private static final EnumEntries $ENTRIES = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
