package app.lorvolio

import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricsConstants
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileChooserClientTest {
    private val app = RuntimeEnvironment.getApplication()
    private val actions = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A web page's file request goes to the picker launcher; a request still pending is answered with null first. */
    @Test
    fun fileRequestLaunchesPickerAndAnswersTheOlderRequest() {
        val uploader = object : MetricsConstants {
            override fun getScope(): CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
            override fun setScope(scope: CoroutineScope) {}
            override fun recordEvents(events: List<CloudWatchMetric>, callerId: String?) {}
            override fun recordMetric(metric: CloudWatchMetricLegacy, callerId: String?) {}
            override fun recordAction(action: CloudWatchMetric, callerId: String?) { actions.add(action.metric.name) }
            override fun recordEventBatch(metrics: List<CloudWatchMetricLegacy>, callerId: String?) {}
        }
        startKoin {
            modules(module {
                single { CountlyAnalytics(app) }
                single<MetricsConstants> { uploader }
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Unconfined)) }
            })
        }
        val launched = mutableListOf<Intent>()
        val client = FileChooserClient(app)
        client.fileChooserLauncher = { intent: Intent -> launched.add(intent); Unit }
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        val answers = mutableListOf<Array<Uri>?>()
        val first = ValueCallback<Array<Uri>> { answers.add(it) }

        assertTrue(client.onShowFileChooser(WebView(app), first, params))
        assertTrue(client.onShowFileChooser(WebView(app), ValueCallback { }, params))

        assertEquals(listOf<Array<Uri>?>(null), answers)
        assertEquals(2, launched.size)
        assertEquals(Intent.ACTION_GET_CONTENT, launched[0].action)
        assertEquals(listOf("ui_cs_t_uploadfile", "ui_cs_fp_show", "ui_cs_t_uploadfile", "ui_cs_fp_show"), actions)
    }
}
