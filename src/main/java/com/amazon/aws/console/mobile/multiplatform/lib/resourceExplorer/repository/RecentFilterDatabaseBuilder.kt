/*
 * Builds the Room database for recent filters in the app's no-backup files directory, using an
 * Android Context that Koin resolves on first use.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class RecentFilterDatabaseBuilder : KoinComponent {

    private val context: Context by inject()

    fun createRecentFilterDatabase(): RecentFilterDatabase {
        val ctx = context.applicationContext

        // Note: noBackupFilesDir is used to exclude the database from Android backups
        val databaseFile = File(ctx.noBackupFilesDir, RecentFilterConstants.RECENT_FILTER_DB_NAME)
        AppLogger.d(RecentFilterConstants.TAG, "Creating recent-filter database at: ${databaseFile.absolutePath}")

        val builder: RoomDatabase.Builder<RecentFilterDatabase> =
            Room.databaseBuilder(ctx, RecentFilterDatabase::class.java, databaseFile.absolutePath)

        // When a version change has no migration, Room drops and recreates the tables, so stored
        // recent filters are lost instead of the open failing.
        builder.fallbackToDestructiveMigration(dropAllTables = true)
        // Queries use the SQLite bundled with the driver.
        builder.setDriver(BundledSQLiteDriver())
        // Suspending DAO calls run on the IO dispatcher.
        builder.setQueryCoroutineContext(Dispatchers.IO)

        return builder.build()
    }
}
