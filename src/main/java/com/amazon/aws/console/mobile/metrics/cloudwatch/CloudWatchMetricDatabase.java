/*
 * Declares an abstract Room database whose generated subclass implements metricDao; a volatile
 * static field holds one shared instance across threads, and initInvalidationTracker forwards to
 * Room's internal tracker setup.
 */
package com.amazon.aws.console.mobile.metrics.cloudwatch;

import androidx.room.RoomDatabase;

import cloudwatchstore.CloudWatchMetricDatabaseCompanion;
import app.cloudwatch.MetricDatabase;

public abstract class CloudWatchMetricDatabase extends RoomDatabase {
   public static final CloudWatchMetricDatabaseCompanion Companion = new CloudWatchMetricDatabaseCompanion();
   public static volatile CloudWatchMetricDatabase instance;

   public abstract MetricDatabase metricDao();

   /** Sets up the invalidation tracker on an opened connection (MetricDatabaseOpenDelegate.onOpen). */
   public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
      internalInitInvalidationTracker(connection);
   }
}
