/*
 * Lists two component sizes, Large and Default, and exposes them as one cached EnumEntries list
 * through getEntries.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComponentSize {
    Large,
    Default;

    private static final EnumEntries<ComponentSize> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ComponentSize> getEntries() {
        return $ENTRIES;
    }
}
