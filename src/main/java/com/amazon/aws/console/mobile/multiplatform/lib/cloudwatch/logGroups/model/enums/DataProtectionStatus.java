/*
 * Defines four status constants and exposes them through one EnumEntries list built from values()
 * once, when the class is initialized.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataProtectionStatus {
    ACTIVATED,
    DELETED,
    ARCHIVED,
    DISABLED;

    private static final EnumEntries<DataProtectionStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DataProtectionStatus> getEntries() {
        return entries;
    }
}
