/*
 * Three status codes for a bills section, exposed through getEntries as an EnumEntries list built
 * once from values() in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionStatus {
    OK,
    PERMISSION_DENIED,
    LOAD_ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
