/*
 * Shared constants for recent filters: 5 shown, 10 retained, a replacement window, the database
 * file name and a log tag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository;

public final class RecentFilterConstants {
   public static final int $stable = 0;
   public static final String TAG = "RecentFilterDatabaseBuilder";
   public static final int VISIBLE_RECENT_FILTERS = 5;
   public static final int MAX_RECENT_FILTERS = 10;
   /**
    * 300000 ms equals 5 minutes (300 seconds).
    */
   public static final long INCREMENTAL_REPLACEMENT_WINDOW_MS = 300000L;
   public static final String RECENT_FILTER_DB_NAME = "acma_recent_filter.db";
   public static final RecentFilterConstants INSTANCE = new RecentFilterConstants();

   private RecentFilterConstants() {
   }
}
