package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository

import android.content.Context

import androidx.room.k0_2

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger

import common.databaseBuilder

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent

/**
 * Android-specific implementation of TooltipDatabaseBuilder.
 */
actual class TooltipDatabaseBuilder actual constructor() : KoinComponent {
    
    /**
     * Context is resolved lazily from Koin on first database creation, so Koin must have a Context
     * registered before createTooltipDatabase is called.
     */
    private val context: Context by lazy {
        getKoin().get<Context>()
    }
    
    /**
     * Creates a platform-specific TooltipDatabase instance for Android.
     */
    actual fun createTooltipDatabase(): TooltipDatabase {
        val appContext = context.applicationContext
        // The application context is used so the database outlives any single Activity and does
        // not leak it.
        val dbFile = appContext.getDatabasePath("tooltip.db")
        AppLogger.d("TooltipDatabaseBuilder", "Creating tooltip database at: ${dbFile.absolutePath}")
        
        val builder = databaseBuilder<TooltipDatabase>(
            context = appContext,
            klass = TooltipDatabase::class.java,
            name = dbFile.absolutePath
        )
        builder.p = false
        builder.q_3 = true
        builder.r = true
        builder.s = k0_2(2)
        // Queries are dispatched on the IO dispatcher so suspend DAO calls never block the
        // caller's thread.
        builder.setQueryCoroutineContext(Dispatchers.IO)
        return builder.build()
    }
}
