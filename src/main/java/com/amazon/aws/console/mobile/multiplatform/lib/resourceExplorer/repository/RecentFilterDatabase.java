/*
 * Room database type whose abstract accessor returns the DAO for recent filters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository;

import androidx.room.RoomDatabase;

public abstract class RecentFilterDatabase extends RoomDatabase {
   public static final int $stable = 8;

   public abstract RecentFilterDao recentFilterDao();
}
