/*
 * Enumerates five text alignments; getEntries returns an entries list built once from values().
 * LabelFactory uses Center for no-data labels.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
/**
 * Defines the available text alignments.
 */
public enum TextAlignment {
    Center,
    Justified,
    Left,
    Natural,
    Right;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
