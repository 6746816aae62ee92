package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import app.util.jc_2;

import kotlin.enums.EnumEntries;

/**
 * Names which cost section failed, so a single error card can serve both the summary and the
 * chart.
 */
public enum CostErrorSection {
    SUMMARY,
    CHART;
    
    private static final EnumEntries ENTRIES;

    static {
        ENTRIES = jc_2.a(values());
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
