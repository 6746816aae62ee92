/*
 * Lists four section header styles and exposes them through an EnumEntries view that is built once
 * from values().
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
/**
 * Defines the available section header styles.
 */
public enum SectionHeaderStyle {
    Simple,
    SimpleLarge,
    Margin,
    MarginLarge;

    /**
     * Built once at class initialisation, so getEntries does not copy the values array on each
     * call as values() does.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
