package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository;

import androidx.room.RoomDatabase;

/**
 * Room Database for tooltip content and tracking data
 */
public abstract class TooltipDatabase extends RoomDatabase {
    public static final int $stable = 8;

    /**
     * Single entry point for tooltip queries; Room supplies the implementation.
     */
    public abstract TooltipDao tooltipDao();
}
