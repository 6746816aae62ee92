package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

/**
 * Outcomes of a bills load; NONE stands for no error, so a check for failure compares against NONE
 * rather than null.
 */
public enum BillsError {
    NONE,
    NO_CONNECTION,
    TIMEOUT,
    PERMISSION,
    GENERIC,
    NO_BILL;

    private static final EnumEntries $ENTRIES = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
