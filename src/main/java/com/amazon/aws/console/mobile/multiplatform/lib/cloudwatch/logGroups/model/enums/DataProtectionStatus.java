package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.enums;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

public enum DataProtectionStatus {
    ACTIVATED,
    DELETED,
    ARCHIVED,
    DISABLED;

    /**
     * The entry list is built once from values() when the class loads and shared by all callers.
     */
    private static final EnumEntries<DataProtectionStatus> entries = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries<DataProtectionStatus> getEntries() {
        return entries;
    }
}
