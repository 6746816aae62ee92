/*
 * Classifies views into three kinds, Native, KMP and Service, each with a string label read
 * through getType; getEntries returns them in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ACMAViewType {
    NATIVE("Native"),
    KMP("KMP"),
    SERVICE("Service");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private ACMAViewType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
