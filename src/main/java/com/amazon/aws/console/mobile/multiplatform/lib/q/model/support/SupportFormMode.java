/*
 * Two modes for the support form, with ENTRIES caching the constants in declaration order for
 * getEntries.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SupportFormMode {
    Editable,
    Preview;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
