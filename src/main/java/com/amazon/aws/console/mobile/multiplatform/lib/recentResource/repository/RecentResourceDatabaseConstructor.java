/*
 * Builds the recent-resource database through a singleton. Each call creates a new generated
 * implementation, and initializeRoomDatabase returns that same result typed as the base
 * RoomDatabase.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository;

import androidx.room.RoomDatabase;

public final class RecentResourceDatabaseConstructor {
    public static final RecentResourceDatabaseConstructor INSTANCE = new RecentResourceDatabaseConstructor();
    public static final int $stable = 0;

    private RecentResourceDatabaseConstructor() {
    }

    public RecentResourceDatabase initialize() {
        return new RecentResourceDatabase_Impl();
    }

    public RoomDatabase initializeRoomDatabase() {
        return initialize();
    }
}
