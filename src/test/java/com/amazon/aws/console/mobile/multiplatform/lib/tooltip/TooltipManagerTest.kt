package com.amazon.aws.console.mobile.multiplatform.lib.tooltip

import android.app.Application
import androidx.room.InvalidationTracker
import com.amazon.aws.console.mobile.miroza_aws.actions.Frequency
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipDao
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipEntity
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipManagerTest {
    /** The tooltip table in memory (Robolectric's native SQLite is not built for every machine). */
    private class TableInMemory : TooltipDao {
        val rows = linkedMapOf<String, TooltipEntity>()
        override suspend fun clearDisplayCountsByFrequency(p0: String) {
            rows.replaceAll { _, e -> if (e.frequency == p0) e.copy(currentDisplayCount = 0) else e }
        }
        override suspend fun deleteAllTooltips() { rows.clear() }
        override suspend fun getAllTooltips(): List<TooltipEntity> = rows.values.toList()
        override suspend fun getTooltip(p0: String): TooltipEntity? = rows[p0]
        override suspend fun getTooltipsByFrequency(p0: String): List<TooltipEntity> = rows.values.filter { it.frequency == p0 }
        override suspend fun insertTooltip(p0: TooltipEntity) { rows[p0.id] = p0 }
        override suspend fun updateTooltip(p0: TooltipEntity) { rows[p0.id] = p0 }
    }

    private class DatabaseInMemory : TooltipDatabase() {
        val dao = TableInMemory()
        override fun tooltipDao(): TooltipDao = dao
        override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "tooltip_table")
        override fun clearAllTables() { dao.rows.clear() }
    }

    @Before
    fun startContainer() {
        stopKoin()
        startKoin {
            modules(module {
                single<TooltipDatabase> { DatabaseInMemory() }
                single { TooltipRepository() }
            })
        }
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    private fun tooltip(count: Int?, maxCount: Int?) = TooltipAction(
        "tooltip:autopresent", "ec2-tip", null, null, null, true, "Tip", "Body", count, Frequency.SESSION, maxCount, null, null,
    )

    @Test
    fun aTooltipShowsUpToItsSessionCountAndNeverPastItsLifetimeMaximum() = runBlocking {
        val manager = TooltipManager()
        val action = tooltip(count = 2, maxCount = 3)
        assertEquals(listOf(true, true, false), List(3) { manager.tryAcquireDisplay(action) })

        // A new session resets the session count but not the lifetime total.
        manager.clearSessionCounts()
        assertEquals(listOf(true, false), List(2) { manager.tryAcquireDisplay(action) })
        manager.clearSessionCounts()
        assertEquals(false, manager.tryAcquireDisplay(action))
        assertEquals(3, manager.getTooltip("ec2-tip")?.totalDisplayCount)
    }
}
