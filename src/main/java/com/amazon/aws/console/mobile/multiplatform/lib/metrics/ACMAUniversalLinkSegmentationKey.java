/*
 * Defines six universal-link segmentation keys, each pairing a constant with a text key set in its
 * constructor and returned by getKey. getEntries returns one list built from values() during class
 * initialisation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ACMAUniversalLinkSegmentationKey {

    SERVICE_ID("Service id"),
    PAGE_TYPE("Page type"),
    REGION("Region"),
    TARGET_SERVICE("Target service"),
    TARGET_PAGE("Target page"),
    SOURCE("Source");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    ACMAUniversalLinkSegmentationKey(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
