package console.perf

import app.notify.TimeSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class ServiceEventStoreTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aStartedPageHasATimingOnlyOnceItsEndIsMarked() {
        startKoin { modules(module { single { TimeSource() } }) }
        val store = ServiceEventStore()
        val page = PageType.values().first()
        val start = System.currentTimeMillis() - 1_000L

        store.startPage(page, start)
        assertFalse(store.hasPageTiming(page, start))
        assertEquals(0L, store.pageDuration(page, start))

        assertTrue(store.markPageEnd(page, start))
        assertTrue(store.hasPageTiming(page, start))
        assertTrue(store.pageDuration(page, start) >= 1_000L)
        assertFalse(store.markPageEnd(page, start + 1))
    }
}
