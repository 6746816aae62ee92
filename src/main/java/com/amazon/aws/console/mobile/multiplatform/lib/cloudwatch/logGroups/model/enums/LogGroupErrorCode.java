/*
 * Defines four error code constants and exposes them through a single EnumEntries list built from
 * values() once, when the class is initialized.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogGroupErrorCode {
    INVALID_PARAMETER,
    RESOURCE_NOT_FOUND,
    SERVICE_UNAVAILABLE,
    THROTTLING;

    private static final EnumEntries<LogGroupErrorCode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogGroupErrorCode> getEntries() {
        return entries;
    }
}
