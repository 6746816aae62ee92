/*
 * Lists the two time granularities a Cost Explorer query can use, each holding the string sent to
 * the API and the Strings key of its label. getEntries returns both in declaration order, DAILY
 * first.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Time-axis granularity for Cost Explorer queries. Maps directly to the
 * GetCostAndUsage `Granularity` enum.
 */
public enum CostGranularity {
    DAILY("DAILY", Strings.COST_EXPLORER_GRANULARITY_DAILY),
    MONTHLY("MONTHLY", Strings.COST_EXPLORER_GRANULARITY_MONTHLY);

    /**
     * Built once at class initialization from values(), so getEntries always returns the same
     * list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String apiValue;
    private final Strings displayName;

    CostGranularity(String apiValue, Strings displayName) {
        this.apiValue = apiValue;
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getApiValue() {
        return apiValue;
    }

    public final Strings getDisplayName() {
        return displayName;
    }
}
