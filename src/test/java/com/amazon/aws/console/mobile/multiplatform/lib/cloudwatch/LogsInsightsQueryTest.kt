package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.QueryStatus
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.DescribeQueryDefinitionsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/** A Logs Insights query runs on the selected log group (its Run button a Cancel button meanwhile), its results come from the stand-in, its finish is told; leaving the screen stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogsInsightsQueryTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun queryResultsAreThoseOfTheStartedQuery() {
        val viewModel = appGroupSelected { now ->
            """{"events":[{"logGroupName":"app","logStreamName":"s","message":"boom","timestamp":${now - 60_000},"ingestionTime":${now - 59_000},"eventId":"1"},
            {"logGroupName":"other","logStreamName":"s","message":"elsewhere","timestamp":${now - 60_000},"ingestionTime":${now - 59_000},"eventId":"2"}]}"""
        }
        // Whether the screen's Run button is its Cancel button, in each state the query passes through.
        val running = mutableListOf<Boolean>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiState.collect { running += it.isExecutingQuery } }
        viewModel.executeQuery(Dispatchers.IO)
        waitFor { viewModel.queryResults.value.isNotEmpty() && !viewModel.uiState.value.isLoading }
        watch.cancel()

        assertEquals("boom", viewModel.queryResults.value.single().single { it.field == "@message" }.value)
        assertEquals(listOf(false, true, false), running.filterIndexed { i, r -> i == 0 || r != running[i - 1] })
        assertEquals(QueryStatus.Complete to "Completed. Query executed for 1 log group(s)", viewModel.uiState.value.run { queryStatus to queryExecutionResultMessage })
    }

    /** Scrolling to the end of the first 10 rows adds the rows after them: 12 rows, each shown once, newest first. */
    @Test
    fun theNextPageOfResultsFollowsTheFirst() {
        val viewModel = appGroupSelected { now ->
            """{"events":[${(1..12).joinToString(",") { """{"logGroupName":"app","logStreamName":"s","message":"line $it","timestamp":${now - 60_000 + it},"ingestionTime":${now - 59_000},"eventId":"$it"}""" }}]}"""
        }
        viewModel.executeQuery(Dispatchers.IO)
        waitFor { viewModel.paginatedQueryResults.value.size == 10 && !viewModel.uiState.value.isLoading }
        viewModel.loadNextPage()
        waitFor { viewModel.paginatedQueryResults.value.size == 12 }

        assertEquals((12 downTo 1).map { "line $it" }, viewModel.paginatedQueryResults.value.map { row -> row.single { it.field == "@message" }.value })
    }

    /** A query the service refuses (a limit of 0) shows the service's reason as the screen's error, the query no longer running. */
    @Test
    fun aRefusedQueryShowsTheServicesReason() {
        val viewModel = appGroupSelected { """{"events":[]}""" }
        viewModel.updateQueryText("fields @message | limit 0")
        viewModel.executeQuery(Dispatchers.IO)
        waitFor { viewModel.uiState.value.error != null }

        assertEquals("Invalid request: limit takes a positive number: 0", viewModel.uiState.value.error)
        assertEquals(false, viewModel.uiState.value.isExecutingQuery)
    }

    /** A second query run while the first still waits for its results: the results shown are the second query's. */
    @Test
    fun aSecondQueryRunShowsOnlyItsOwnResults() {
        val viewModel = appGroupSelected { now ->
            """{"events":[{"logGroupName":"app","logStreamName":"s","message":"first","timestamp":${now - 60_000},"ingestionTime":${now - 59_000},"eventId":"1"},
            {"logGroupName":"app","logStreamName":"s","message":"second","timestamp":${now - 50_000},"ingestionTime":${now - 49_000},"eventId":"2"}]}"""
        }
        // The first query's steps wait here until the test runs them: it is started, then waits for its results.
        val held = LinkedBlockingQueue<Runnable>()
        viewModel.updateQueryText("fields @message | filter @message like /first/")
        viewModel.executeQuery(Executor { held.put(it) }.asCoroutineDispatcher())
        while (viewModel.activeQueryId == null) held.take().run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        viewModel.updateQueryText("fields @message | filter @message like /second/")
        viewModel.executeQuery(Dispatchers.IO)
        waitFor { viewModel.queryResults.value.isNotEmpty() && !viewModel.uiState.value.isLoading }
        // Then the first query's answer comes in.
        while (true) (held.poll(2, TimeUnit.SECONDS) ?: break).run()

        assertEquals(listOf("second"), viewModel.queryResults.value.map { row -> row.single { it.field == "@message" }.value })
    }

    /** Saved queries that cannot be fetched (the service out of reach) show the screen's error, not an empty list only. */
    @Test
    fun savedQueriesThatCannotBeFetchedShowAnError() {
        val viewModel = appGroupSelected { """{"events":[]}""" }
        server.stop()

        val saved = runBlocking { viewModel.loadSavedQueries() }

        assertEquals(emptyList<QueryDefinition>(), saved)
        assertTrue(viewModel.uiState.value.error.toString(), viewModel.uiState.value.error.orEmpty().startsWith(Strings.FAILED_TO_FETCH_QUERIES.localized()))
    }

    /** Save with no saved query picked saves nothing and leaves the screen out of its loading state. */
    @Test
    fun savingWithNoPickedQueryDoesNotKeepLoading() {
        val viewModel = appGroupSelected { """{"events":[]}""" }
        waitFor { !viewModel.uiState.value.isLoading }

        viewModel.saveQuery()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, viewModel.uiState.value.isLoading)
    }

    /** Leaving the screen (its view model cleared) stops the query still running there. */
    @Test
    fun leavingStopsTheRunningQuery() {
        File(folder, "DescribeLogGroups.json").writeText("""{"logGroups":[{"logGroupArn":"arn:aws:logs:eu-west-1:1:log-group:app","logGroupName":"app"}]}""")
        File(folder, "FilterLogEvents.json").writeText("""{"events":[]}""")
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()
        // The view model's stop request, sent from a scope of its own once it is cleared, is told as a metric when answered
        val told = Collections.synchronizedList(mutableListOf<String>())
        tellMetricsTo(told)
        val api = CloudWatchLogsApi()
        val credentials = ACMACredentials("AKID", "secret", "token")
        val queryId = runBlocking { api.startQuery(credentials, StartQueryRequest(null, 0, 1, "fields @message", logGroupNames = listOf("app")), "eu-west-1") }.getOrThrow().queryId!!
        val viewModel = LogsInsightsViewModel().apply { runBlocking { loadInitialData(Dispatchers.IO) }; activeQueryId = queryId }

        ViewModelStore().apply { put("insights", viewModel) }.clear()
        waitFor { "api_logs_insights_query_stop_s" in told || "api_logs_insights_query_stop_f" in told }

        assertEquals("Cancelled", runBlocking { api.getQueryResults(credentials, GetQueryResultsRequest(queryId), "eu-west-1") }.getOrThrow().status)
    }

    /** A Like on the results summary is told as a thumbs up. */
    @Test
    fun likingTheSummaryIsToldAsAThumbsUp() {
        startStandInKoin()
        val told = mutableListOf<String>()
        tellMetricsTo(told)

        LogsInsightsViewModel().onQuerySummaryCustomerRating(CustomerRating.Like)

        assertEquals(listOf("ui_thumbs_up"), told.filter { it.startsWith("ui_thumbs") })
    }

    /** The CloudWatch metrics the app tells are added to [told] by name. */
    private fun tellMetricsTo(told: MutableList<String>) {
        loadKoinModules(module {
            single<MetricServiceDelegate> {
                object : MetricServiceDelegate {
                    override fun recordEvent(metric: KMPACMAMetric) {}
                    override fun log(metric: PanoramaMetric) {}
                    override fun putLogEvent(metric: CloudWatchMetric) { told += metric.metric.name }
                    override fun startPerformanceTrace(name: String) {}
                    override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {}
                    override fun cancelPerformanceTrace(name: String) {}
                }
            }
        })
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The screen's view model over the stand-in's one log group "app", selected, its events [events] of the time now: ready to run a query. */
    private fun appGroupSelected(events: (now: Long) -> String): LogsInsightsViewModel {
        File(folder, "DescribeLogGroups.json").writeText(
            """{"logGroups":[{"arn":"arn:aws:logs:eu-west-1:1:log-group:app:*","creationTime":1,"logGroupArn":"arn:aws:logs:eu-west-1:1:log-group:app",
            "logGroupClass":"STANDARD","logGroupName":"app","storedBytes":0}]}"""
        )
        File(folder, "DescribeQueryDefinitions.json").writeText("""{"queryDefinitions":[]}""")
        File(folder, "FilterLogEvents.json").writeText(events(System.currentTimeMillis()))
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()

        val viewModel = LogsInsightsViewModel()
        runBlocking { viewModel.loadInitialData(Dispatchers.IO) }
        waitFor { viewModel.dataState.value.logGroups.isNotEmpty() }
        viewModel.updateSelectedLogGroups(viewModel.dataState.value.logGroups.first())
        waitFor { viewModel.dataState.value.selectedLogGroups.isNotEmpty() }
        // executeQuery is debounced on the time since boot, which starts near zero under Robolectric.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return viewModel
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
