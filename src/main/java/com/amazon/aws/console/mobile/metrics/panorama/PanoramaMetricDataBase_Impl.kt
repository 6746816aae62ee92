/*
 * Room database implementation over the single table panorama_metric_table, opened through the
 * same MetricDatabaseOpenDelegate type as the CloudWatch database. panoramaDao returns one
 * MetricRepository created lazily against this instance. Room's invalidation tracker watches only
 * that table, with no shadow or view tables.
 */
package com.amazon.aws.console.mobile.metrics.panorama

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cloudwatch.MetricDatabaseOpenDelegate
import app.metrics.MetricRepository
import kotlin.reflect.KClass

class PanoramaMetricDataBase_Impl : PanoramaMetricDataBase() {
  /**
   * Created on the first panoramaDao call; the same object is returned on every later call.
   */
  private val daoLazy: Lazy<MetricRepository> =
      lazy { MetricRepository(this) }

  override fun createOpenDelegate(): RoomOpenDelegate =
      MetricDatabaseOpenDelegate(this)


  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "panorama_metric_table")
  }

  override fun clearAllTables() {
    super.performClear(false, "panorama_metric_table")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    typeConvertersMap.put(MetricRepository::class, listOf())
    return typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  /**
   * Returns an empty list whatever specs are passed, because no auto-migrations are declared.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  override fun panoramaDao(): MetricRepository = daoLazy.value
}
