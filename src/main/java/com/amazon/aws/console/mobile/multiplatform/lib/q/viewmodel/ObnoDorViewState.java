/*
 * Lists five view states and exposes them as a Kotlin EnumEntries list built once from values()
 * and cached.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ObnoDorViewState {
    DEFAULT,
    LOADING,
    INTERNET_NOT_AVAILABLE,
    NO_PERMISSION,
    WELCOME;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
