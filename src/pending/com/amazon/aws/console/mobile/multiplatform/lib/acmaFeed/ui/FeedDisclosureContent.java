package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import app.util.jc_2;

public enum FeedDisclosureContent {
    INITIALIZING,
    FEED,
    DIALOG,
    NOTHING;

    /**
     * The entries list is built once from values(), so it keeps declaration order: INITIALIZING,
     * FEED, DIALOG, NOTHING.
     */
    private static final ps.a_2 $ENTRIES = jc_2.a(values());

    public static ps.a_2 getEntries() {
        return $ENTRIES;
    }
}
