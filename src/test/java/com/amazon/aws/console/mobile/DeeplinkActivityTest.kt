package com.amazon.aws.console.mobile

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import app.deeplink.resolver.DeepLinkResolver
import com.amazon.aws.console.mobile.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A console link opened from the browser (the manifest's https *.aws.amazon.com filter) goes on to MainActivity; any other host is reported as a failed deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkActivityTest {
    private val messages = mutableListOf<MetricParameter>()
    private val resolver = DeepLinkResolver()

    private fun open(link: String): Intent {
        stopKoin()
        startKoin {
            modules(module {
                single<EventRecorder> {
                    object : EventRecorder {
                        override fun trackEvent(event: ACMAMetric) {}
                        override fun recordEvents(events: List<CloudWatchMetric>) {}
                        override fun recordMessage(message: MetricParameter) { messages += message }
                        override fun recordMessages(messages: List<MetricParameter>) { this@DeeplinkActivityTest.messages += messages }
                    }
                }
                single { resolver }
            })
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra(Browser.EXTRA_APPLICATION_ID, "com.example.mail")
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).create().get()
        return shadowOf(activity).nextStartedActivity
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun consoleLinkOpensMainActivity() {
        val link = "https://us-east-1.console.aws.amazon.com/cloudwatch/home#alarmsV2:"
        val next = open(link)

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Uri.parse(link), next.data)
        assertEquals(link, navigation.NavigationHolder.getDeepLinkExtras(next)!!.getString("acmaUniversalLink"))
        // The sending app is counted and remembered.
        assertTrue(messages.any { it.name == "ul_s_example_mail" && it.detail == "com.example.mail" })
        assertEquals("com.example.mail", resolver.lastRegion)
    }

    /** Once it has handed the link on, the activity (no content, no finish on this path) does not stay behind MainActivity as a blank screen. */
    @Test
    fun consoleLinkLeavesNoBlankScreenBehind() {
        open("https://us-east-1.console.aws.amazon.com/cloudwatch/home#alarmsV2:")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val info = app.packageManager.getActivityInfo(android.content.ComponentName(app, DeeplinkActivity::class.java), 0)
        assertTrue(info.flags and android.content.pm.ActivityInfo.FLAG_NO_HISTORY != 0)
    }

    @Test
    fun otherHostIsReportedAsAFailedDeepLink() {
        val next = open("https://example.com/page")

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(null, next.data)
        assertTrue(messages.any { it.name == "ap_ev_deeplink_f_example_com" && it.detail == "https://example.com/page" })
    }
}
