/*
 * Singleton that builds the database. initialize creates a new ObnoDorDatabase_Impl on every call,
 * and initializeRoomDatabase returns the same result typed as RoomDatabase.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.repository;

import androidx.room.RoomDatabase;

public final class ObnoDorDatabaseContructor {
    public static final int $stable = 0;
    public static final ObnoDorDatabaseContructor INSTANCE = new ObnoDorDatabaseContructor();

    private ObnoDorDatabaseContructor() {
    }

    public ObnoDorDatabase initialize() {
        return new ObnoDorDatabase_Impl();
    }

    public RoomDatabase initializeRoomDatabase() {
        return initialize();
    }
}
