/*
 * Room database implementation backed by the single table cloudwatch_metric_table. Room calls the
 * create methods while it builds the database, and metricDao hands out one lazily built
 * MetricDatabase bound to this instance. No type converters, view tables or auto-migrations are
 * declared, so opening the schema rests on MetricDatabaseOpenDelegate.
 */
package com.amazon.aws.console.mobile.metrics.cloudwatch

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cloudwatch.MetricDatabase
import app.cloudwatch.MetricDatabaseOpenDelegate
import kotlin.reflect.KClass

class CloudWatchMetricDatabase_Impl : CloudWatchMetricDatabase() {
  /**
   * Built on the first metricDao call and reused after that; Kotlin's default lazy synchronizes
   * that first creation.
   */
  private val daoLazy: Lazy<MetricDatabase> =
      lazy { MetricDatabase(this) }

  override fun createOpenDelegate(): RoomOpenDelegate =
      MetricDatabaseOpenDelegate(this)


  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "cloudwatch_metric_table")
  }

  override fun clearAllTables() {
    // Deletes every row of the one table; false tells Room there are no foreign keys to switch off
    // around the delete.
    super.performClear(false, "cloudwatch_metric_table")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    typeConvertersMap.put(MetricDatabase::class, listOf())
    return typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  override fun metricDao(): MetricDatabase = daoLazy.value
}
