/*
 * Two response types for metrics, each carrying a label returned by getResponseType; getEntries
 * lists them in declaration order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACMAResponseType {
    NIKEBIRD("Nike bird"),
    AMAZON_Q("Amazon q");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once at construction and never changed.
     */
    private final String responseType;

    private ACMAResponseType(String str) {
        this.responseType = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getResponseType() {
        return this.responseType;
    }
}
