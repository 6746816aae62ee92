package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Two-level filter kinds: cost categories and tags, each with the Strings resource key of
 * its display label.
 */
public enum CostTwoLevelFilter {
    /**
     * Has no API value; only the label is stored. Its label key is a FILTER_ key, while TAG reuses
     * the group-by TAG label.
     */
    COST_CATEGORY(Strings.COST_EXPLORER_FILTER_COST_CATEGORY),
    TAG(Strings.COST_EXPLORER_GROUP_TAG);

    /**
     * Holds both kinds in declaration order, COST_CATEGORY first.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Strings displayName;

    CostTwoLevelFilter(Strings displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final Strings getDisplayName() {
        return displayName;
    }
}
