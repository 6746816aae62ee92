/*
 * Defines three query language constants and exposes them through one EnumEntries list that is
 * built from values() once at class initialization.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueryLanguage {
    CWLI,
    SQL,
    PPL;

    private static final EnumEntries<QueryLanguage> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QueryLanguage> getEntries() {
        return entries;
    }
}
