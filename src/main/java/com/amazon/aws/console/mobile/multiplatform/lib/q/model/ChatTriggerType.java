/*
 * Enumerates how a chat was triggered; MANUAL is the only value, and getEntries returns entries
 * built once at class load.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChatTriggerType {
    MANUAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
