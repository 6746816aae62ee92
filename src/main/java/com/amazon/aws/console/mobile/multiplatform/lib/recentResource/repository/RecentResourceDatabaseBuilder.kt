/*
 * Builds the recent-resource Room database in the app's no-backup files directory, using a bundled
 * SQLite driver and running queries on the IO dispatcher.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

import android.content.Context

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger

import java.io.File

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent

class RecentResourceDatabaseBuilder : KoinComponent {
    /**
     * Resolved from Koin on first use, so a Context must be registered in Koin before the database
     * is created.
     */
    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Context>()
    }

    fun createRecentResourceDatabase(): RecentResourceDatabase {
        val appContext = context.applicationContext
        val dbFile = File(appContext.noBackupFilesDir, RecentResourceConstants.RECENT_RESOURCE_DB_NAME)

        AppLogger.d(RecentResourceConstants.TAG, "Creating recent-resource database at: ${dbFile.absolutePath}")

        val builder = Room.databaseBuilder(
            appContext,
            RecentResourceDatabase::class.java,
            dbFile.absolutePath
        )

        builder.setDriver(BundledSQLiteDriver())
        builder.setQueryCoroutineContext(Dispatchers.IO)
        // When a schema change has no migration path, Room drops and recreates the tables, and the
        // stored recent resources are lost.
        builder.fallbackToDestructiveMigration(true)

        return builder.build()
    }
}
