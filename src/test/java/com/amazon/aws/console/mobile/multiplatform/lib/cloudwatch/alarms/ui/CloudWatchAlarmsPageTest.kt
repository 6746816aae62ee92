package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import android.app.Application
import android.content.ContentProvider
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.SummarySource
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.network.ExploreRelatedApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsSystemClock
import java.io.File
import java.util.concurrent.TimeUnit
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

/** An alarm's page (CloudWatchAlarmsPage): the stand-in data's alarm by name, its state in the details section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudWatchAlarmsPageTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun pageShowsTheStandInAlarmByNameAndState() {
        val shown = showPage("In alarm") { updateDetailsExpansion(true) }
        assertTrue(shown.toString(), "web-cpu-high" in shown && "In alarm" in shown)
    }

    /** The details' threshold: the alarm's rule, and its evaluation periods over their span (3 periods of 300 s: 15 minutes). */
    @Test
    fun detailsShowTheThresholdRuleOverItsEvaluationPeriods() {
        val shown = showPage("Threshold") { updateDetailsExpansion(true) }
        assertTrue(shown.toString(), "CPUUtilization > 80.0 for 3 datapoints within 15 minutes" in shown)
    }

    /** The related metrics section: the metrics of the alarm's related entity, one chart per metric name. */
    @Test
    fun relatedMetricsSectionShowsTheEntitysMetricCharts() {
        File(folder, "ListEntitiesForMetric.json").writeText(
            """{"Entities":[{"__type":"Entity","KeyAttributes":{"Type":"AWS::Resource","ResourceType":"AWS::EC2::Instance","Identifier":"i-0abc"}}]}"""
        )
        File(folder, "ListMetricsForEntity.json").writeText(
            """{"Metrics":[{"Namespace":"AWS/EC2","MetricName":"NetworkIn","Dimensions":[{"Name":"InstanceId","Value":"i-0abc"}],"SuggestedStats":["Sum"]}]}"""
        )
        File(folder, "GetMetricData.json").writeText(
            """{"MetricDataResults":[{"Label":"NetworkIn","Timestamps":[1700000000.0],"Values":[42.0]}]}"""
        )

        val shown = showPage("NetworkIn: Sum") { updateRelatedMetricsExpansion(true) }

        assertTrue(shown.toString(), "Related metrics" in shown && "NetworkIn: Sum" in shown)
    }

    /** A consolidated related metric chart (one name, two instances) is asked again for the window a time chip picks. */
    @Test
    fun consolidatedRelatedMetricChartReloadsForANewWindow() {
        File(folder, "ListEntitiesForMetric.json").writeText(
            """{"Entities":[{"__type":"Entity","KeyAttributes":{"Type":"AWS::Resource","ResourceType":"AWS::EC2::Instance","Identifier":"i-1"}}]}"""
        )
        val metric = { id: String -> """{"Namespace":"AWS/EC2","MetricName":"NetworkIn","Dimensions":[{"Name":"InstanceId","Value":"$id"}],"SuggestedStats":["Sum"]}""" }
        File(folder, "ListMetricsForEntity.json").writeText("""{"Metrics":[${metric("i-1")},${metric("i-2")}]}""")
        File(folder, "GetMetricData.json").writeText("""{"MetricDataResults":[{"Label":"NetworkIn","Timestamps":[1700000000.0],"Values":[42.0]}]}""")
        lateinit var viewModel: CloudWatchAlarmViewModel
        val charted = { viewModel.dataState.value.relatedMetricsData?.values?.count { it.chartPoints?.isNotEmpty() == true } }
        val await = { for (i in 0 until 100) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (charted() == 2) break; Thread.sleep(50) } }

        showPage("NetworkIn: Sum", then = {
            await()
            viewModel.updateTimeFrame(TimeFrameSelection.WEEK_1)
            await()
        }) { viewModel = this; updateRelatedMetricsExpansion(true) }

        assertEquals(2, charted())
    }

    /** The related logs' auto-summarization prompt: "No" takes it away, the section's query field shows. */
    @Test
    fun autoSummarizationPromptGoesAfterNo() {
        listOf("ListEntitiesForMetric.json", "ListLogGroupsForEntity.json").forEach { File("stubs/server/data/$it").copyTo(File(folder, it)) }

        val shown = showPage("Search your logs with natural language", tap = "No") { updateRelatedLogsExpansion(true) }

        assertTrue(shown.toString(), shown.none { it.startsWith("Do you want to enable auto-summarization") })
    }

    /** "No" to the auto-summarization prompt is kept for the account: the alarm's next page asks no more, summarization stays off. */
    @Test
    fun autoSummarizationNoIsKeptForTheNextVisit() {
        listOf("ListEntitiesForMetric.json", "ListLogGroupsForEntity.json").forEach { File("stubs/server/data/$it").copyTo(File(folder, it)) }
        val stored = mutableMapOf<String, Boolean>()
        val store: CloudWatchAlarmViewModel.() -> Unit = {
            setGetEnableAutoSummarization { stored[it] }
            setSetEnableAutoSummarization { key, value -> stored[key] = value }
            updateRelatedLogsExpansion(true)
        }
        showPage("Search your logs with natural language", tap = "No", prepare = store)

        val next = CloudWatchAlarmViewModel().apply(store).apply { checkAutoSummarizationPreference() }

        assertEquals(false to false, next.uiState.value.run { showAutoSummarizationPrompt to isAutoSummarizationEnabled })
    }

    /** A time chip sets the graph's window: 1w asks for the metric data of the past week. */
    @Test
    fun weekChipSetsTheGraphsWindow() {
        lateinit var viewModel: CloudWatchAlarmViewModel
        showPage("web-cpu-high", tap = "1w") { viewModel = this }

        val window = { viewModel.dataState.value.let { (it.endTimeMillis ?: 0) - (it.startTimeMillis ?: 0) } }
        for (i in 0 until 50) {
            if (window() == TimeUnit.DAYS.toMillis(7)) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertEquals(TimeUnit.DAYS.toMillis(7), window())
    }

    /** A 5-minute alarm's graph opens on its past hour, the 1h chip picked. */
    @Test
    fun aFiveMinuteAlarmsGraphOpensOnItsPastHour() {
        File("stubs/server/data/GetMetricData.json").copyTo(File(folder, "GetMetricData.json"))
        lateinit var viewModel: CloudWatchAlarmViewModel
        showPage("web-cpu-high") { viewModel = this }

        val window = { viewModel.dataState.value.let { (it.endTimeMillis ?: 0) - (it.startTimeMillis ?: 0) } }
        for (i in 0 until 50) {
            if (window() > 0) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertEquals(TimeFrameSelection.HOUR_1, viewModel.dataState.value.selectedTimeFrame)
        assertEquals(TimeUnit.HOURS.toMillis(1), window())
    }

    /** The query generator's Saved queries tab: the query picked there runs on its own log groups (the alarm has no related ones here). */
    @Test
    fun savedQueryPickedInTheSheetRunsOnItsLogGroups() {
        listOf("DescribeQueryDefinitions.json", "DescribeLogGroups.json", "FilterLogEvents.json").forEach { File("stubs/server/data/$it").copyTo(File(folder, it)) }
        lateinit var viewModel: CloudWatchAlarmViewModel
        showPage("web-cpu-high", then = {
            viewModel.showQueryGeneratorSheetOnSavedQueriesTab()
            listOf("Recent errors", "Use query").forEach { label ->
                var click: (() -> Boolean)? = null
                for (i in 0 until 100) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                    // the sheet draws in a window of its own
                    click = windowRoots().flatMap { nodes(it) }.firstOrNull { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == label } == true }
                        ?.let { n -> generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.action } }
                    if (click != null) break
                    // the saved queries come from the stand-in
                    Thread.sleep(50)
                }
                click!!.invoke()
            }
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                if (viewModel.uiState.value.run { summarySource != null || logsError != null }) break
                Thread.sleep(50)
            }
        }) { viewModel = this }

        assertEquals(SummarySource.SAVED_QUERY, viewModel.uiState.value.summarySource)
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<android.view.View>
        fun compose(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        return views.toList().mapNotNull { compose(it) }.map { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode }
    }

    /** The page for the stand-in data's web-cpu-high alarm, once it shows [awaited] (or after 45 s), [tap] clicked once shown, then [then] done on it: the texts it shows. */
    private fun showPage(awaited: String, tap: String? = null, then: () -> Unit = {}, prepare: CloudWatchAlarmViewModel.() -> Unit): List<String> {
        File("stubs/server/data/DescribeAlarms.json").copyTo(File(folder, "DescribeAlarms.json"))
        System.setProperty("acma.stub.url", server.url)
        startKoin {
            modules(kmpOnStandIn(KMPRegion("us-east-1", "US East", "N. Virginia", false)) + module {
                single { CloudWatchAlarmsApi() }
                single { CloudWatchAlarmRepository() }
                single { ExploreRelatedApi() }
                single { CloudWatchLogsApi() }
                single { RecentResourceManager() }
                single { TooltipManager() }
                single<AwsClock> { AwsSystemClock() }
            })
        }
        // compose resources' context provider, which the manifest declares (the page's star icons read it)
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
        val viewModel = CloudWatchAlarmViewModel().apply(prepare)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        Settings.Global.putFloat(controller.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        controller.get().setContent { CloudWatchAlarmsPage(viewModel, alarmName = "web-cpu-high", presentBanner = { _, _, _ -> }) }
        // laid out before each look: the related metrics list composes its cards when measured
        val root = {
            ((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
                .getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode }
        }
        try {
            var tapped = tap == null
            for (i in 0 until 300) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // tapped once the alarm has loaded (its related logs set-up reads the stored choice first)
                if (!tapped && "web-cpu-high" in texts(root()) && !viewModel.uiState.value.isLoading) nodes(root()).firstOrNull { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == tap } == true }
                    ?.let { n -> generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrElseNullable(SemanticsActions.OnClick) { null } } }
                    ?.let { it.action?.invoke(); tapped = true }
                if (tapped && awaited in texts(root()) && !viewModel.uiState.value.isLoading) break
                Thread.sleep(50)
            }
            then()
            return texts(root())
        } finally {
            controller.destroy()
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
