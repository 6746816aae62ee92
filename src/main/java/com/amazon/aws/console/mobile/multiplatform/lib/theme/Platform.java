/*
 * Names the two platforms the theme helpers branch on; getEntries returns an entries list built
 * once from values().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.theme;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Platform {
    IOS,
    Android;

    private static final EnumEntries<Platform> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Platform> getEntries() {
        return $ENTRIES;
    }
}
