package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch

import android.app.Application
import android.os.Looper
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.DescribeQueryDefinitionsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.kmpOnStandIn

/** A Logs Insights query covers the time range picked on the screen, not a fixed hour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogsInsightsTimeRangeTest {
    private val replies = mapOf(
        "DescribeLogGroups" to """{"logGroups":[{"arn":"arn:aws:logs:eu-west-1:1:log-group:app:*","creationTime":1,
            "logGroupArn":"arn:aws:logs:eu-west-1:1:log-group:app","logGroupClass":"STANDARD","logGroupName":"app","storedBytes":0}]}""",
        "DescribeQueryDefinitions" to """{"queryDefinitions":[]}""",
        "StartQuery" to """{"queryId":"q-1"}""",
        "GetQueryResults" to """{"status":"Complete","results":[]}""",
    )

    /** The StartQuery bodies the app sent (the stand-in's data files cannot tell the request's times apart). */
    private val startQueries = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val operation = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty().substringAfterLast('.')
            val body = exchange.requestBody.readBytes().decodeToString()
            if (operation == "StartQuery") startQueries += body
            val reply = (replies[operation] ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun aWeekPickedOnTheScreenIsTheQuerysSpan() {
        System.setProperty("acma.stub.url", "http://127.0.0.1:${server.address.port}")
        startStandInKoin()

        val viewModel = LogsInsightsViewModel()
        runBlocking { viewModel.loadInitialData(Dispatchers.IO) }
        idleUntil { viewModel.dataState.value.logGroups.isNotEmpty() }
        viewModel.updateSelectedLogGroups(viewModel.dataState.value.logGroups.first())
        viewModel.updateTimeRangeSettings(
            CustomTimeRangeSelectionState(CustomTimeRangeType.RELATIVE, TimeZoneType.UTC, RelativeTimeRange(1, RelativeTimeUnit.WEEKS))
        )
        // executeQuery is debounced on the time since boot, which starts near zero under Robolectric.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        viewModel.executeQuery(Dispatchers.IO)
        idleUntil { startQueries.isNotEmpty() }

        val request = Json.parseToJsonElement(startQueries.single()).jsonObject
        val span = request.getValue("endTime").jsonPrimitive.long - request.getValue("startTime").jsonPrimitive.long
        // Epoch seconds: a week, give or take the second the range's end is rounded into.
        assertEquals(7 * 24 * 3600.0, span.toDouble(), 1.0)
    }

    private fun startStandInKoin() {
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single<AwsClock> { AwsSystemClock() }
                single { CloudWatchLogsApi() }
                single { DescribeQueryDefinitionsApi() }
            })
        }
    }
}
