/*
 * Enumerates four error categories; getEntries returns an entries list built once from values()
 * when the class loads.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.utils;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ErrorType {
    Client,
    Server,
    Timeout,
    NetworkError;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
