/*
 * Declares an abstract Room database whose generated subclass implements panoramaDao; a volatile
 * static field holds one shared instance across threads, and initInvalidationTracker forwards to
 * Room's internal tracker setup.
 */
package com.amazon.aws.console.mobile.metrics.panorama;

import androidx.room.RoomDatabase;

import app.metrics.MetricRepository;
import panoramastore.PanoramaMetricDataBaseCompanion;

public abstract class PanoramaMetricDataBase extends RoomDatabase {
   public static final PanoramaMetricDataBaseCompanion Companion = new PanoramaMetricDataBaseCompanion();
   public static volatile PanoramaMetricDataBase instance;

   public abstract MetricRepository panoramaDao();

   /** Sets up the invalidation tracker on an opened connection (MetricDatabaseOpenDelegate.onOpen). */
   public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
      internalInitInvalidationTracker(connection);
   }
}
