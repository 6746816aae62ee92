/*
 * Declares a Room database type whose one declared accessor hands out the recent-resource DAO.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository;

import androidx.room.RoomDatabase;

public abstract class RecentResourceDatabase extends RoomDatabase {
    public static final int $stable = 8;

    public abstract RecentResourceDao recentResourceDao();
}
