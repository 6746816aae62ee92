package com.amazon.aws.console.mobile.multiplatform.lib.metrics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Storage resolution values allow you to store metrics with a higher resolution.
 * If the value is 1 -> high (1 seconds granularity), 60 for standard (60 seconds granularity)
 */
public enum StorageResolution {
    /**
     * The value is seconds of granularity: 60 for standard, 1 for high resolution.
     */
    STANDARD(60),
    HIGH(1),
    /**
     * -1 is not a real resolution, so callers should check for UNKNOWN before sending the value as
     * a resolution.
     */
    UNKNOWN(-1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private StorageResolution(int value){
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue(){
        return this.value;
    }
}
