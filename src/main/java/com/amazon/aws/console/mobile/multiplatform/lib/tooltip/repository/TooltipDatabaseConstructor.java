/*
 * Provides a singleton entry point that builds the tooltip database implementation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository;

/**
 * Room database constructor for TooltipDatabase
 */
public final class TooltipDatabaseConstructor {
    public static final int $stable = 0;
    public static final TooltipDatabaseConstructor INSTANCE = new TooltipDatabaseConstructor();

    private TooltipDatabaseConstructor() {
    }

    /**
     * Creates a new TooltipDatabase_Impl on every call and caches nothing, so callers that need
     * one shared database must keep the instance themselves.
     */
    public TooltipDatabase initialize() {
        return new TooltipDatabase_Impl();
    }
}
