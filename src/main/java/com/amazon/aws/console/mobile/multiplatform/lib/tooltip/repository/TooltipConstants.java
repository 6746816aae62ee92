/*
 * Holds fixed names for the tooltip database, the log tag and the database file name, available as
 * static fields or through INSTANCE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository;

/**
 * Constants for Tooltip database configuration
 */
public final class TooltipConstants {
    public static final int $stable = 0;
    public static final String TAG = "TooltipDatabaseBuilder";
    public static final String TOOLTIP_DB_NAME = "tooltip.db";
    public static final TooltipConstants INSTANCE = new TooltipConstants();

    private TooltipConstants() {
    }
}
