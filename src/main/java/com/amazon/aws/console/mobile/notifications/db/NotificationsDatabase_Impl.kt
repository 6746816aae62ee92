/*
 * Room database implementation over three tables that hands out one lazily built DAO of each kind
 * bound to this database. The invalidation tracker and the clear operation list the same three
 * tables, so a new table belongs in both. Opening goes through a delegate that initialises the
 * tracker, and the converter map tells Room which type converters each DAO needs.
 */
package com.amazon.aws.console.mobile.notifications.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import notifications2.ChannelDao
import notifications2.DeliveryDao
import notifications2.NotificationDao
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class NotificationsDatabase_Impl : NotificationsDatabase() {
    /**
     * Each DAO is built on first access and reused afterwards, so repeated calls return the same
     * instance.
     */
    private val _deliveryDao: Lazy<DeliveryDao> = lazy {
        DeliveryDao_Impl(this)
    }
    private val _notificationDao: Lazy<NotificationDao> = lazy {
        NotificationDao_Impl(this)
    }
    private val _channelDao: Lazy<ChannelDao> = lazy {
        ChannelDao_Impl(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty: no table has a shadow table and no view depends on these tables.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "Notification",
            "NotificationConfiguration",
            "NotificationConfigurationRemoteKey"
        )
    }

    override fun clearAllTables() {
        super.performClear(false, "Notification", "NotificationConfiguration",
            "NotificationConfigurationRemoteKey")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The delegate calls back on open so the invalidation tracker is initialised against the
        // live connection.
        val _openDelegate = NotificationsOpenDelegate { internalInitInvalidationTracker(it) }
        return _openDelegate
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are declared, and the spec set below is empty to match.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecClasses():
            MutableSet<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecs
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Keyed by DAO interface so Room can provide the converters each implementation reports it
        // requires.
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap[DeliveryDao::class] =
                DeliveryDao_Impl.getRequiredConverters()
        _typeConvertersMap[NotificationDao::class] =
                NotificationDao_Impl.getRequiredConverters()
        _typeConvertersMap[ChannelDao::class] =
                ChannelDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    override fun deliveryDao(): DeliveryDao = _deliveryDao.value

    override fun notificationDao(): NotificationDao = _notificationDao.value

    override fun channelDao(): ChannelDao = _channelDao.value
}
