/*
 * Builds the Android Room instance of TooltipDatabase as a file in the app's database directory.
 * The Context comes lazily from Koin, so Koin must have a Context registered before
 * createTooltipDatabase first runs. The builder is set to drop and recreate tables on a missing
 * migration, to use the bundled SQLite driver and to run queries on Dispatchers.IO.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository

import android.content.Context

import androidx.sqlite.driver.bundled.BundledSQLiteDriver

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger

import androidx.room.Room

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent

/**
 * Android-specific implementation of TooltipDatabaseBuilder.
 */
class TooltipDatabaseBuilder constructor() : KoinComponent {
    
    /**
     * The Koin lookup runs on first access, not when the object is constructed.
     */
    private val context: Context by lazy {
        getKoin().get<Context>()
    }
    
    /**
     * Creates a platform-specific TooltipDatabase instance for Android.
     */
    fun createTooltipDatabase(): TooltipDatabase {
        val appContext = context.applicationContext
        val dbFile = appContext.getDatabasePath(TooltipConstants.TOOLTIP_DB_NAME)
        AppLogger.d(TooltipConstants.TAG, "Creating tooltip database at: ${dbFile.absolutePath}")
        
        val builder = Room.databaseBuilder<TooltipDatabase>(
            context = appContext,
            klass = TooltipDatabase::class.java,
            name = dbFile.absolutePath
        )
        // A schema version with no migration path drops all tables, so stored display counts are
        // lost.
        builder.fallbackToDestructiveMigration(dropAllTables = true)
        builder.setDriver(BundledSQLiteDriver())
        // Suspending DAO calls run their queries on the IO dispatcher.
        builder.setQueryCoroutineContext(Dispatchers.IO)
        return builder.build()
    }
}
