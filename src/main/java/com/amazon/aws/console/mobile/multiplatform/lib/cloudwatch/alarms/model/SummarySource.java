/*
 * Lists four constants, AUTO_SUMMARY, PROMPT, SAVED_QUERY and TIME_CHANGED, with no fields;
 * getEntries returns the entry list built once from values().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SummarySource {
    AUTO_SUMMARY,
    PROMPT,
    SAVED_QUERY,
    TIME_CHANGED;
    
    private static final EnumEntries<SummarySource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SummarySource> getEntries() {
        return $ENTRIES;
    }
}
