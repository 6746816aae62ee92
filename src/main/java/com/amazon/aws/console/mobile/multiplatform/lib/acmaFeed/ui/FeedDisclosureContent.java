/*
 * Lists the four content states a feed disclosure can be in, and exposes them through a shared
 * EnumEntries list.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import kotlin.enums.EnumEntriesKt;

public enum FeedDisclosureContent {
    INITIALIZING,
    FEED,
    DIALOG,
    NOTHING;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
