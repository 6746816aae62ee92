package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network.CostExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBody
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/**
 * The cost summary of the Cost Explorer screen comes from the stand-in web services: the
 * month-to-date card shows the amount and unit of the GetCostAndUsage total, and the forecast card
 * the GetCostForecast mean value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CostExplorerViewModelTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    private fun startContainer() {
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("us-east-1", "US East", "N. Virginia", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single { CostExplorerApi() }
            })
        }
    }

    @Test
    fun summaryCardsShowMonthToDateAndForecast() = runBlocking {
        File(folder, "GetCostAndUsage.json").writeText(
            """{"ResultsByTime":[{"TimePeriod":{"Start":"2024-05-01","End":"2024-06-01"},"Total":{"UnblendedCost":{"Amount":"42.5","Unit":"USD"}}}]}"""
        )
        File(folder, "GetCostForecast.json").writeText(
            """{"Total":{"Amount":"90","Unit":"USD"},"ForecastResultsByTime":[{"TimePeriod":{"Start":"2024-05-20","End":"2024-06-01"},"MeanValue":"88.0"}]}"""
        )
        startContainer()
        val viewModel = CostExplorerViewModel()
        viewModel.setDispatcher(Dispatchers.IO)
        viewModel.loadSummary()
        val state = withTimeout(20_000) { viewModel.summaryState.first { it !is CostExplorerViewModel.SectionState.Loading } }

        assertTrue(state.toString(), state is CostExplorerViewModel.SectionState.Success)
        val cards = (state as CostExplorerViewModel.SectionState.Success).data
        assertEquals(42.5, cards[0].amount)
        assertEquals("USD", cards[0].unit)
        assertEquals(88.0, cards[1].amount)
    }

    @Test
    fun monthToDateChangeComparesTheSameDaysOfLastMonth() = runBlocking {
        // The stand-in's charges: 1.00 a day in April, 1.50 a day from May 1 to 15. On May 15
        // the 22.50 of May 1-15 is compared with the 15.00 of April 1-15: +50%.
        File(folder, "charges.json").writeText(
            """{"charges":[{"From":"2024-04-01","To":"2024-05-01","Cost":"1.00","SERVICE":"Compute"},
              {"From":"2024-05-01","To":"2024-05-16","Cost":"1.50","SERVICE":"Compute"}]}"""
        )
        startContainer()
        val viewModel = CostExplorerViewModel()
        viewModel.setDispatcher(Dispatchers.IO)
        viewModel.setClock(object : kotlinx.datetime.Clock {
            override fun now() = kotlinx.datetime.Instant.parse("2024-05-15T12:00:00Z")
        })
        viewModel.loadSummary()
        val state = withTimeout(20_000) { viewModel.summaryState.first { it !is CostExplorerViewModel.SectionState.Loading } }

        assertTrue(state.toString(), state is CostExplorerViewModel.SectionState.Success)
        assertEquals(50, (state as CostExplorerViewModel.SectionState.Success).data[0].percentChange)
    }

    @Test
    fun chartGroupsTheDaysCostsByService() = runBlocking {
        // GetCostAndUsage grouped by SERVICE over the chart's days: one series per service,
        // largest total first.
        File(folder, "GetCostAndUsage.json").writeText(
            """{"ResultsByTime":[
              {"TimePeriod":{"Start":"2024-05-01","End":"2024-05-02"},"Groups":[
                {"Keys":["Amazon S3"],"Metrics":{"UnblendedCost":{"Amount":"2","Unit":"USD"}}},
                {"Keys":["Amazon EC2"],"Metrics":{"UnblendedCost":{"Amount":"10","Unit":"USD"}}}]},
              {"TimePeriod":{"Start":"2024-05-02","End":"2024-05-03"},"Groups":[
                {"Keys":["Amazon EC2"],"Metrics":{"UnblendedCost":{"Amount":"20","Unit":"USD"}}},
                {"Keys":["Amazon S3"],"Metrics":{"UnblendedCost":{"Amount":"3","Unit":"USD"}}}]}]}"""
        )
        startContainer()

        val viewModel = CostExplorerViewModel()
        viewModel.setDispatcher(Dispatchers.IO)
        viewModel.loadChart()
        val state = withTimeout(20_000) { viewModel.chartState.first { it !is CostExplorerViewModel.SectionState.Loading } }

        assertTrue(state.toString(), state is CostExplorerViewModel.SectionState.Success)
        val processed = (state as CostExplorerViewModel.SectionState.Success).data.processed
        assertEquals(listOf("Amazon EC2" to 30.0, "Amazon S3" to 5.0), processed.groupTotals.map { it.itemName to it.value })
        assertEquals(2, processed.buckets.size)
        // Every series is shown when the chart loads.
        assertEquals(setOf(0, 1), state.data.selectedIndexes)
    }

    @Test
    fun aSecondTapOnASeriesHidesItFromTheChart() = runBlocking {
        File(folder, "GetCostAndUsage.json").writeText(
            """{"ResultsByTime":[{"TimePeriod":{"Start":"2024-05-01","End":"2024-05-02"},"Groups":[
                {"Keys":["Compute"],"Metrics":{"UnblendedCost":{"Amount":"10","Unit":"USD"}}},
                {"Keys":["Storage"],"Metrics":{"UnblendedCost":{"Amount":"2","Unit":"USD"}}}]}]}"""
        )
        startContainer()
        val viewModel = CostExplorerViewModel()
        viewModel.setDispatcher(Dispatchers.IO)
        viewModel.loadChart()
        withTimeout(20_000) { viewModel.chartState.first { it !is CostExplorerViewModel.SectionState.Loading } }

        // Both series are selected after the load; a tap on the first one unselects it.
        viewModel.toggleGroupSelection(0)

        val state = viewModel.chartState.value as CostExplorerViewModel.SectionState.Success
        assertEquals(setOf(1), state.data.selectedIndexes)
    }

    @Test
    fun stepsBackToThePreviousWeekAndReturnsToThisWeek() = runBlocking {
        File(folder, "GetCostAndUsage.json").writeText("""{"ResultsByTime":[]}""")
        startContainer()
        val viewModel = CostExplorerViewModel()
        viewModel.setDispatcher(Dispatchers.IO)

        // The date sheet offers this week (0) and the weeks before it; the user steps back one week and returns.
        viewModel.onDeltaChanged(1)
        viewModel.onDeltaChanged(0)
        withTimeout(20_000) { viewModel.chartState.first { it !is CostExplorerViewModel.SectionState.Loading } }

        assertEquals(0, viewModel.delta.value)
    }

    @Test
    fun costExplorerScreenShowsTheSummaryAndTheCostByService() {
        File(folder, "GetCostAndUsage.json").writeText(
            """{"ResultsByTime":[{"TimePeriod":{"Start":"2024-05-01","End":"2024-05-02"},"Total":{"UnblendedCost":{"Amount":"42.5","Unit":"USD"}},
               "Groups":[{"Keys":["Amazon EC2"],"Metrics":{"UnblendedCost":{"Amount":"40","Unit":"USD"}}},
                         {"Keys":["Amazon S3"],"Metrics":{"UnblendedCost":{"Amount":"2.5","Unit":"USD"}}}]}]}"""
        )
        File(folder, "GetCostForecast.json").writeText("""{"Total":{"Amount":"90","Unit":"USD"}}""")
        startContainer()
        val viewModel = CostExplorerViewModel()
        viewModel.setDispatcher(Dispatchers.IO)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { CostExplorerBody(viewModel) }
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while ("$2.50" !in shown && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            shown = texts((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        }
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

        // The summary cards (month-to-date, forecast) and the chart's legend, one row a service.
        assertTrue(shown.toString(), "$42.50" in shown && "$90.00" in shown)
        assertTrue(shown.toString(), java.util.Collections.indexOfSubList(shown, listOf("EC2", "$40.00", "S3", "$2.50")) >= 0)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
