package com.amazon.aws.console.mobile.multiplatform.lib.q.repository

import android.content.Context

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent

/**
 * Factory for creating ObnoDorDatabase instances
 */
class ObnoDorDatabaseBuilder : KoinComponent {
    private val context by lazy { getKoin().get<Context>() }
    
    /**
     * Creates a new ObnoDorDatabase instance
     */
    fun createObnoDorDatabase(): ObnoDorDatabase {
        // The application context is used so the database does not hold on to an Activity.
        val context = context.applicationContext
        
        // Create the database builder for a file in the app's database directory
        val builder = Room.databaseBuilder<ObnoDorDatabase>(
            context = context,
            klass = ObnoDorDatabase::class.java,
            name = context.getDatabasePath("amazon_q.db").absolutePath
        )
        
        builder.apply {
            // When no migration path exists, the tables are dropped and rebuilt, so all stored
            // conversations are lost on a schema change.
            fallbackToDestructiveMigration(true)
            // This uses the SQLite build bundled with the app instead of the platform's copy.
            setDriver(BundledSQLiteDriver())
            // Run queries on the IO dispatcher
            setQueryCoroutineContext(Dispatchers.IO)
        }
        
        return builder.build()
    }
}
