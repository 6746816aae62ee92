package app.bootstrap

import acma.HttpRequests
import acma.NetworkResponse2
import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import android.app.Application
import android.content.Context
import android.os.Looper
import app.list.Request
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen's HTTP request action runs through ConsoleActionViewModel: the request goes out, its metric is recorded, a refresh follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleActionViewModelTest {
    private val sent = mutableListOf<Pair<String, Map<String, Any?>?>>()
    private val recorded = mutableListOf<CloudWatchMetric>()

    private val requests = object : HttpRequests {
        override suspend fun requestWithIdentity(path: String, method: HttpMethod, params: Map<String, Any?>?, region: String?,
            identity: Identity?, useCache: Boolean?, retry: Boolean?, body: String?): Pair<Int, String?> {
            sent += path to params
            return 200 to "{\"instanceId\":\"i-1\"}"
        }
        override suspend fun requestWithDeviceIdentity(path: String, method: HttpMethod, parameters: Map<String, Any?>?) = error("not used")
        override suspend fun <T> retryRequest(path: String, block: suspend () -> T): T = block()
        override suspend fun requestWithOptions(path: String, headers: Map<String, String>?, method: HttpMethod,
            params: Map<String, Any?>?, flag: Boolean): NetworkResponse2 = error("not used")
        override suspend fun request(url: String, method: HttpMethod, params: Map<String, Any?>?): String? = error("not used")
    }

    private val recorder = object : EventRecorder {
        override fun trackEvent(event: ACMAMetric) {}
        override fun recordEvents(events: List<CloudWatchMetric>) { recorded += events }
        override fun recordMessage(message: MetricParameter) {}
        override fun recordMessages(messages: List<MetricParameter>) {}
    }

    @After
    fun stop() { stopKoin() }

    @Test
    fun requestActionIsSentRecordedAndRefreshes() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<Context> { app }
                single { Json { ignoreUnknownKeys = true } }
                single<HttpRequests> { requests }
                single<EventRecorder> { recorder }
            })
        }
        val viewModel = ConsoleActionViewModel()
        val parameters = mapOf<String, JsonElement>("instanceId" to JsonPrimitive("i-1"))
        val action = RequestHttpAction(Request("ec2/stopInstances", "POST", parameters), null, null, true, false, null, null)

        runBlocking { viewModel.executeRequestAction(action, null) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("ec2/stopInstances" to parameters), sent)
        val metric = recorded.single()
        assertEquals("request_action_s", metric.metric.name)
        assertEquals("ec2/stopInstances", metric.dimensions["Endpoint"])
        // Nothing stored: the successful request asks the screen to refresh.
        assertEquals(Unit, viewModel.refreshEvents.events.value)
    }
}
