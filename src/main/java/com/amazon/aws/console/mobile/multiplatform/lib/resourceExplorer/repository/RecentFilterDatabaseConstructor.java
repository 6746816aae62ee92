/*
 * Singleton factory for the recent-filter database. Each call builds a fresh
 * RecentFilterDatabase_Impl and returns it as the concrete database type or as the Room base
 * class. Nothing is cached here.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository;

import androidx.room.RoomDatabase;

public final class RecentFilterDatabaseConstructor {
   public static final int $stable = 0;
   public static final RecentFilterDatabaseConstructor INSTANCE = new RecentFilterDatabaseConstructor();

   private RecentFilterDatabaseConstructor() {
   }

   public RecentFilterDatabase initialize() {
      return new RecentFilterDatabase_Impl();
   }

   // Same new database, typed as the Room base class.
   public RoomDatabase initializeRoomDatabase() {
      return initialize();
   }
}
