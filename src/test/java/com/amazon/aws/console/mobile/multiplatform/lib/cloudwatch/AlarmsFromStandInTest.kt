package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmListScreen
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.observeNearEnd
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmListViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUiState
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/** The alarms list comes from the stand-in web services, reached through the acma.stub.url setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmsFromStandInTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun alarmsInAlarmAreTheDataFilesAlarmsInThatState() = runBlocking {
        startOnStandIn()

        val alarms = CloudWatchAlarmRepository().getAlarms(CloudWatchAlarmsType.InAlarm)

        assertEquals(listOf("cpu", "latency"), alarms.map { it.alarmName })
    }

    /** The alarm list screen, its view model and the repository, on the same data file. */
    @Test
    fun alarmListScreenShowsTheDataFilesAlarms() {
        startOnStandIn()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { CloudWatchAlarmListScreen(onAlarmTapped = {}, presentBanner = { _, _, _ -> }) }

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val root = composeView.getChildAt(0) as ViewRootForTest
            root.measureAndLayoutForTest()
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            if ("latency" in shown) break
            Thread.sleep(20)
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("cpu", "disk", "latency")))
        // The screen's composition goes with the activity, so no frame is left pending for the next test.
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** Two status filters give a full page; the next page holds only alarms in those two states. */
    @Test
    fun nextPageOfTwoStatusFiltersHasOnlyThoseStates() {
        startOnStandIn()
        val states = List(60) { "ALARM" } + List(60) { "OK" } + List(20) { "INSUFFICIENT_DATA" }
        val alarms = states.mapIndexed { i, s -> """{"AlarmName":"a$i","StateValue":"$s"}""" }.joinToString(",")
        File(folder, "DescribeAlarms.json").writeText("""{"MetricAlarms":[$alarms],"CompositeAlarms":[]}""")
        val viewModel = CloudWatchAlarmListViewModel(CloudWatchAlarmRepository())
        val shown = { (viewModel.viewState.value as? CloudWatchAlarmListViewModel.ViewState.Success)?.takeIf { !it.isLoadingMore }?.alarms }
        val waitFor = { done: () -> Boolean -> for (i in 0 until 200) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (done()) break; Thread.sleep(20) } }

        viewModel.fetchAlarmsForMultipleFilters(setOf(Strings.IN_ALARM.localized(), Strings.ALARM_FILTERS_OK.localized()))
        waitFor { shown()?.size == 100 }
        viewModel.loadMoreAlarms()
        waitFor { (shown()?.size ?: 100) != 100 }

        assertEquals(states.take(120), shown()?.map { it.stateValue })
    }

    /** The list's end is in view while a refresh runs: once the refresh ends, the next page is asked for. */
    @Test
    fun endInViewDuringARefreshLoadsTheNextPageWhenItEnds() {
        startOnStandIn()
        val alarms = (0 until 150).joinToString(",") { """{"AlarmName":"a$it","StateValue":"ALARM"}""" }
        File(folder, "DescribeAlarms.json").writeText("""{"MetricAlarms":[$alarms],"CompositeAlarms":[]}""")
        val viewModel = CloudWatchAlarmListViewModel(CloudWatchAlarmRepository())
        val shown = { (viewModel.viewState.value as? CloudWatchAlarmListViewModel.ViewState.Success)?.alarms?.size }
        val waitFor = { done: () -> Boolean -> for (i in 0 until 200) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (done()) break; Thread.sleep(20) } }
        viewModel.fetchAlarms(CloudWatchAlarmsType.All)
        waitFor { shown() == 100 }
        val isRefreshing = mutableStateOf(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val listState = rememberLazyListState()
            val viewState = viewModel.viewState.collectAsState()
            LazyColumn(state = listState) { items(3) { Text("row $it") } }
            LaunchedEffect(listState) { observeNearEnd(listState, viewModel, viewState, isRefreshing, mutableStateOf(false)) }
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        isRefreshing.value = false
        waitFor { shown() == 150 }

        assertEquals(150, shown())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The alarms tab's view model: the mobile SDK's alarms in alarm, each with its chart over the metric's points. */
    @Test
    fun alarmsTabLoadsAlarmsWithTheirCharts() {
        val alarm = """{"alarmArn":"arn:aws:cloudwatch:eu-west-1:111122223333:alarm:%s","stateValue":"ALARM",
            "stateReason":"Threshold crossed","namespace":"AWS/EC2","statistic":"Average","period":300,
            "evaluationPeriods":1,"threshold":80.0,"comparisonOperator":"GreaterThanThreshold"}"""
        val cpu = alarm.format("cpu").replaceFirst("{", """{"alarmName":"cpu","metricName":"CPUUtilization",""")
        val latency = alarm.format("latency").replaceFirst("{", """{"alarmName":"latency","metricName":"Latency",""")
        File(folder, "mobilesdk.json").writeText("""{"response":[$cpu,$latency]}""")
        File(folder, "flot.json").writeText(
            """{"responses":[{"metric":{"name":"CPUUtilization","namespace":"AWS/EC2"},
            "points":[{"time":1700000000,"value":42.0},{"time":1700000300,"value":91.5}]}]}"""
        )
        startOnStandIn()
        val viewModel = AlarmsScreenViewModel()
        viewModel.initialize("ALARM")

        var state = viewModel.viewState.value
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            state = viewModel.viewState.value
            if (state is AlarmsScreenUiState.Success && !state.isLoadingCharts) break
            Thread.sleep(20)
        }
        val success = state as AlarmsScreenUiState.Success
        assertEquals(listOf("cpu", "latency"), success.alarms.map { it.alarmName })
        assertEquals(setOf("cpu", "latency"), success.chartData.map { it.alarmName }.toSet())
        assertTrue(success.chartData.all { chart -> chart.chartPoints.map { it.value.toDouble() } == listOf(42.0, 91.5) })
    }

    /** Alarms asked for again: charts still coming from the earlier load do not replace what the new load shows. */
    @Test
    fun alarmsAskedForAgainShowNoChartsOfTheEarlierLoad() = alarmsAskedForAgain(chartsUnderWay = true)

    /** Alarms asked for again before the earlier load's alarms came in: those do not replace what the new load shows. */
    @Test
    fun alarmsAskedForAgainShowNoAlarmsOfTheEarlierLoad() = alarmsAskedForAgain(chartsUnderWay = false)

    private fun alarmsAskedForAgain(chartsUnderWay: Boolean) {
        val cpu = """{"alarmName":"cpu","metricName":"CPUUtilization","alarmArn":"arn:aws:cloudwatch:eu-west-1:111122223333:alarm:cpu",
            "stateValue":"ALARM","stateReason":"Threshold crossed","namespace":"AWS/EC2","statistic":"Average","period":300,
            "evaluationPeriods":1,"threshold":80.0,"comparisonOperator":"GreaterThanThreshold"}"""
        File(folder, "mobilesdk.json").writeText("""{"response":[$cpu]}""")
        File(folder, "flot.json").writeText("""{"responses":[{"points":[{"time":1700000000,"value":42.0}]}]}""")
        startOnStandIn()
        // The view model's background work runs only when this test runs it
        val tasks = java.util.concurrent.LinkedBlockingQueue<Runnable>()
        val io = object : kotlinx.coroutines.CoroutineDispatcher() {
            override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) { tasks.add(block) }
        }
        fun runUntil(done: () -> Boolean) {
            for (i in 0 until 100) {
                if (done()) return
                tasks.poll(50, TimeUnit.MILLISECONDS)?.run()
                ShadowLooper.idleMainLooper()
            }
        }
        val viewModel = AlarmsScreenViewModel(io)
        viewModel.initialize("ALARM")
        if (chartsUnderWay) runUntil { (viewModel.viewState.value as? AlarmsScreenUiState.Success)?.isLoadingCharts == true }
        val earlierLoad = ArrayList<Runnable>().also { tasks.drainTo(it) }
        assertTrue(earlierLoad.isNotEmpty())

        val alarms = File(folder, "mobilesdk.json").readText()
        File(folder, "mobilesdk.json").delete()
        viewModel.initialize("ALARM")
        runUntil { viewModel.viewState.value is AlarmsScreenUiState.Error }
        File(folder, "mobilesdk.json").writeText(alarms)
        earlierLoad.forEach { it.run() }
        runUntil { viewModel.viewState.value !is AlarmsScreenUiState.Error }

        assertTrue("${viewModel.viewState.value}", viewModel.viewState.value is AlarmsScreenUiState.Error)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun startOnStandIn() {
        File(folder, "DescribeAlarms.json").writeText(
            """{"MetricAlarms":[{"AlarmName":"cpu","StateValue":"ALARM"},{"AlarmName":"disk","StateValue":"OK"},
            {"AlarmName":"latency","StateValue":"ALARM"}],"CompositeAlarms":[]}"""
        )
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single { CloudWatchAlarmsApi() }
            })
        }
    }
}
