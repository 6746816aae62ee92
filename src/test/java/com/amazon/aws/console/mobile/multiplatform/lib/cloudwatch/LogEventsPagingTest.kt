package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.kmpOnStandIn

/** A log group's events from all its streams come a page of 100 at a time from the stand-in; loading newer events appends the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogEventsPagingTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun loadingNewerEventsAppendsTheNextPage() {
        val now = System.currentTimeMillis()
        val events = (1..120).joinToString(",") {
            """{"eventId":"e$it","ingestionTime":${now - 600_000 + it},"logStreamName":"s1","message":"line $it","timestamp":${now - 600_000 + it}}"""
        }
        File(folder, "FilterLogEvents.json").writeText("""{"events":[$events]}""")
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()

        val viewModel = LogEventsViewModel()
        runBlocking { viewModel.fetchLogEvents(LogEventsRequest("app", limit = 100)) }
        idleUntil { viewModel.viewState.value is LogEventsViewModel.ViewState.Success }
        val first = viewModel.viewState.value as LogEventsViewModel.ViewState.Success
        assertEquals(100, first.logEvents.size)
        assertTrue(first.hasMoreNewerEvents)

        viewModel.loadNewerEvents()
        idleUntil { (viewModel.viewState.value as? LogEventsViewModel.ViewState.Success)?.logEvents?.size == 120 }
        val second = viewModel.viewState.value as LogEventsViewModel.ViewState.Success
        assertEquals((1..120).map { "line $it" }, second.logEvents.map { it.message })
        assertFalse(second.hasMoreNewerEvents)
    }

    /** An absolute range picked in UTC lists the events between its two instants, none from after it. */
    @Test
    fun anAbsoluteRangeListsTheEventsBetweenItsInstants() {
        val midnight = 1_797_206_400_000L // 2026-12-14T00:00:00Z
        File(folder, "FilterLogEvents.json").writeText(
            """{"events":[{"eventId":"e1","ingestionTime":${midnight + 1_800_000},"logStreamName":"s1","message":"in range","timestamp":${midnight + 1_800_000}},""" +
                """{"eventId":"e2","ingestionTime":${midnight + 7_200_000},"logStreamName":"s1","message":"later","timestamp":${midnight + 7_200_000}}]}"""
        )
        System.setProperty("acma.stub.url", server.url)
        startStandInKoin()

        val viewModel = LogEventsViewModel()
        viewModel.updateTimeRangeSettings(
            CustomTimeRangeSelectionState(
                segmentType = CustomTimeRangeType.ABSOLUTE,
                absoluteTimeRange = AbsoluteTimeRange("2026-12-14T00:00:00", "2026-12-14T01:00:00"),
            )
        )
        runBlocking { viewModel.fetchLogEvents(LogEventsRequest("app", limit = 100)) }
        idleUntil { viewModel.viewState.value !is LogEventsViewModel.ViewState.Loading }

        assertEquals(listOf("in range"), (viewModel.viewState.value as? LogEventsViewModel.ViewState.Success)?.logEvents?.map { it.message })
    }

    private fun startStandInKoin() {
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single<AwsClock> { AwsSystemClock() }
                single { CloudWatchLogsApi() }
            })
        }
    }
}
