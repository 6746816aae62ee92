package com.amazon.aws.console.mobile.multiplatform.lib.components.model;

import app.util.jc_2;

import kotlin.enums.EnumEntries;

/**
 * Ordered from least to most severe.
 */
public enum HomeWidgetState {
    NORMAL,
    WARNING,
    CRITICAL;

    private static final EnumEntries $ENTRIES = jc_2.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
