/*
 * Defines seven user-property segmentation keys whose text keys come from the constructor and are
 * read with getKey. The text need not match the name: USER_PROPERTY_IDENTITY_TYPE returns "Latest
 * id type". getEntries returns one list built from values().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ACMAUserPropertySegmentationKey {

    USER_PROPERTY_LATEST_ARN("Latest arn"),
    USER_PROPERTY_IDENTITY_TYPE("Latest id type"),
    DEVICE_ID_USER_PROPERTY("Device id"),
    DEVICE_IDENTITY_ARN("Device identity arn"),
    PARENT_IDENTITY_ARN("Parent identity arn"),
    DARK_MODE("Dark mode"),
    LOCALE("Locale");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    ACMAUserPropertySegmentationKey(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
