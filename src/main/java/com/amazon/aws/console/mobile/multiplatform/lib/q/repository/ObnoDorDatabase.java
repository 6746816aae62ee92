/*
 * Room database base class that exposes the ObnoDorDao used for data access.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.repository;

import androidx.room.RoomDatabase;

public abstract class ObnoDorDatabase extends RoomDatabase {
    public static final int $stable = 8;

    public abstract ObnoDorDao obnoDorDao();
}
