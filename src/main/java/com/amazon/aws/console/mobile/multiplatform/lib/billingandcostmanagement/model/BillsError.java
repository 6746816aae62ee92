/*
 * Six fixed outcome codes for loading bills, NONE among them; getEntries returns them as an
 * EnumEntries list built once, in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillsError {
    NONE,
    NO_CONNECTION,
    TIMEOUT,
    PERMISSION,
    GENERIC,
    NO_BILL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
