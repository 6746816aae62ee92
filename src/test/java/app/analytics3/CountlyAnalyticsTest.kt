package app.analytics3

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.config.AppConfiguration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountlyAnalyticsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun analyticsStayOffWithoutAConfiguredKeyAndStartWithOne() {
        val app = RuntimeEnvironment.getApplication()
        val koin = startKoin { modules(module { single { AppConfiguration() } }) }.koin
        val analytics = CountlyAnalytics(app)

        analytics.initialize()
        assertFalse(analytics.isInitialized())
        analytics.recordEvent("ap_ev_foreground", null)

        koin.loadModules(
            listOf(module { single { AppConfiguration(COUNTLY_APP_KEY = "key", COUNTLY_SERVER_URL = "https://analytics.invalid") } }),
            allowOverride = true,
        )
        analytics.initialize()
        assertTrue(analytics.isInitialized())
    }
}
