package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import android.app.Application
import androidx.activity.ComponentActivity
import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionState
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.microphone.RecordAudioPermission
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Dimension
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.LogGroupItem
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.repository.CloudWatchAlarmRepository
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network.CloudWatchLogsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.network.ExploreRelatedApi
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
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
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.kmpOnStandIn

/** The alarm detail view model: the alarm from the stand-in's DescribeAlarms, its chart from GetMetricData. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudWatchAlarmViewModelTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun fetchAlarmShowsTheAlarmAndItsMetricPoints() {
        File(folder, "DescribeAlarms.json").writeText(
            """{"MetricAlarms":[{"AlarmName":"cpu","StateValue":"ALARM","MetricName":"CPUUtilization","Namespace":"AWS/EC2",
            "Statistic":"Average","Period":300,"EvaluationPeriods":1,"Threshold":80.0,"ComparisonOperator":"GreaterThanThreshold"},
            {"AlarmName":"disk","StateValue":"OK"}],"CompositeAlarms":[]}"""
        )
        File(folder, "GetMetricData.json").writeText(
            """{"MetricDataResults":[{"Label":"CPUUtilization","Timestamps":[1700000000.0,1700000300.0],"Values":[42.0,91.5]}]}"""
        )
        startOnStandIn()
        val viewModel = CloudWatchAlarmViewModel()

        viewModel.fetchAlarm("cpu")
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (viewModel.dataState.value.chartPoints != null && !viewModel.uiState.value.isLoading) break
            Thread.sleep(50)
        }

        val state = viewModel.dataState.value
        assertEquals("cpu", state.alarm?.alarmName)
        assertEquals("ALARM", state.getAlarmDetails()?.state)
        assertEquals(listOf(42f, 91.5f), state.chartPoints?.map { it.value })
    }

    /** A related metric's chart over the week is asked at the week's interval (an hour), not the alarm's 5 minutes. */
    @Test
    fun relatedMetricOverAWeekIsAskedAtTheWeeksInterval() {
        val samples = (0 until 12).joinToString(",") { """{"Namespace":"AWS/EC2","MetricName":"NetworkIn","Dimensions":[{"Name":"InstanceId","Value":"i-1"}],"Timestamp":${1_700_000_000 + it * 300},"Value":1}""" }
        File(folder, "GetMetricData.json").writeText("""{"datapoints":[$samples]}""")
        startOnStandIn()
        val viewModel = CloudWatchAlarmViewModel()
        val metric = Metric("AWS/EC2", "NetworkIn", listOf(Dimension("InstanceId", "i-1")), listOf("Sum"))
        val points = { viewModel.dataState.value.relatedMetricsData?.get(CloudWatchUtils.generateMetricId(metric))?.data }

        viewModel.updateTimeFrame(TimeFrameSelection.WEEK_1)
        viewModel.loadMetricDataForRelatedMetric(metric)
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (points() != null) break
            Thread.sleep(50)
        }

        // the hour's twelve 5-minute samples make one hourly point
        assertEquals(listOf(12f), points()?.map { it.value })
    }

    /** A related metric with no suggested statistic is charted by its Average, as its card's title says. */
    @Test
    fun relatedMetricWithoutSuggestedStatIsAskedForItsAverage() {
        File(folder, "GetMetricData.json").writeText(
            """{"datapoints":[{"Namespace":"AWS/EC2","MetricName":"NetworkIn","Dimensions":[{"Name":"InstanceId","Value":"i-1"}],"Timestamp":1700000100,"Value":4}]}"""
        )
        startOnStandIn()
        val viewModel = CloudWatchAlarmViewModel()
        val metric = Metric("AWS/EC2", "NetworkIn", listOf(Dimension("InstanceId", "i-1")), emptyList())
        val state = { viewModel.dataState.value.relatedMetricsData?.get(CloudWatchUtils.generateMetricId(metric)) }

        viewModel.loadMetricDataForRelatedMetric(metric)
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (state()?.isLoading == false) break
            Thread.sleep(50)
        }

        assertEquals(listOf(4f), state()?.chartPoints?.map { it.value })
    }

    /** The alarm header's action menu: its related-logs-settings entry opens that sheet. */
    @Test
    fun headerMenuRelatedLogsSettingsOpensTheSettingsSheet() {
        startOnStandIn()
        val viewModel = CloudWatchAlarmViewModel()

        AlarmInteractionPerformer(viewModel).onActionTriggered(ModalAction("related_logs_settings", "", emptyList()), null, null)

        assertTrue(viewModel.uiState.value.showRelatedLogsSettingsSheet)
    }

    /** The related logs' log group sheet: a failed load shows the sheet's error (with its Retry), and Retry lists the groups once they are there. */
    @Test
    fun logGroupSheetShowsItsLoadErrorAndItsRetryListsTheGroups() {
        startOnStandIn()
        val viewModel = CloudWatchAlarmViewModel()
        val loaded = { for (i in 0 until 100) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (!viewModel.uiState.value.isLoadingAvailableLogGroups) break; Thread.sleep(50) } }

        viewModel.showLogGroupSelectionSheet()
        loaded()
        assertTrue(viewModel.uiState.value.availableLogGroupsError != null)
        File(folder, "DescribeLogGroups.json").writeText("""{"logGroups":[{"arn":"arn:aws:logs:eu-west-1:1:log-group:app:*","creationTime":1,"logGroupArn":"arn:aws:logs:eu-west-1:1:log-group:app","logGroupClass":"STANDARD","logGroupName":"app","storedBytes":0}]}""")
        viewModel.retryLoadAvailableLogGroups()
        loaded()

        assertEquals(listOf("app"), viewModel.uiState.value.availableLogGroupsForSelection.map { it.logGroupName })
        assertFalse(viewModel.uiState.value.isLoadingAvailableLogGroups)
    }

    /** Voice input's microphone check: a permanent denial runs onDenied, a grant onGranted, both for RECORD_AUDIO. */
    @Test
    fun microphonePermissionAnswerPicksTheCallback() {
        startOnStandIn()
        val viewModel = CloudWatchAlarmViewModel()
        val asked = mutableListOf<List<String>>()
        var denial: Exception? = DeniedAlwaysException(RecordAudioPermission)
        viewModel.setPermissionsController(object : PermissionsController {
            override suspend fun providePermission(permission: Permission) {
                asked += permission.delegate.getPlatformPermission()
                denial?.let { throw it }
            }
            override suspend fun isPermissionGranted(permission: Permission) = denial == null
            override suspend fun getPermissionState(permission: Permission) = PermissionState.NotDetermined
            override fun openAppSettings() {}
            override fun bind(activity: ComponentActivity) {}
        })
        val answers = mutableListOf<String>()

        viewModel.provideOrRequestMicrophonePermission({ answers += "granted" }, { answers += "denied" })
        ShadowLooper.idleMainLooper()
        denial = null
        viewModel.provideOrRequestMicrophonePermission({ answers += "granted" }, { answers += "denied" })
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("denied", "granted"), answers)
        assertTrue(asked.all { it == listOf("android.permission.RECORD_AUDIO") })
    }

    /** A query from the query generator runs on the alarm's related log groups, which are ARNs: it starts and its summary shows. */
    @Test
    fun generatedQueryRunsOnTheRelatedLogGroupsArns() {
        File(folder, "DescribeLogGroups.json").writeText("""{"logGroups":[{"logGroupArn":"arn:aws:logs:eu-west-1:1:log-group:app","logGroupName":"app"}]}""")
        File(folder, "FilterLogEvents.json").writeText("""{"events":[]}""")
        File(folder, "generateQueryResultsSummary.json").writeText("""{"summary_text":"No errors."}""")
        startOnStandIn()
        val viewModel = CloudWatchAlarmViewModel()
        viewModel.dataStateFlow.update { it.copy(relatedLogGroups = listOf(LogGroupItem("arn:aws:logs:eu-west-1:1:log-group:app"))) }
        viewModel.updateQueryGeneratorQuery("fields @message")

        viewModel.useGeneratedQuery()
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (viewModel.uiState.value.run { relatedLogsSummary != null || logsError != null }) break
            Thread.sleep(50)
        }

        assertEquals(null, viewModel.uiState.value.logsError)
        assertEquals("No errors.", viewModel.uiState.value.relatedLogsSummary)
    }

    /** A 3-of-5 alarm's threshold text counts its 3 datapoints, not its 5 evaluation periods. */
    @Test
    fun aThreeOfFiveAlarmReadsAsThreeDatapoints() {
        val alarm = KMPCWMetricAlarm(
            metricName = "CPUUtilization", comparisonOperator = "GreaterThanThreshold", threshold = 80f,
            period = 300, evaluationPeriods = 5, datapointsToAlarm = 3,
        )
        val text = CloudWatchUtils.thresholdDetails(alarm)!!
        assertTrue(text, text.contains(" 3 ${Strings.DATAPOINTS.localized()} "))
    }

    private fun startOnStandIn() {
        System.setProperty("acma.stub.url", server.url)
        val region = KMPRegion("eu-west-1", "Europe", "Ireland", false)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(region) + module {
                single<AwsClock> {
                    object : AwsClock {
                        override fun currentTimeMillis() = 1_700_003_600_000L
                        override fun elapsedRealtime() = 0L
                    }
                }
                single { CloudWatchAlarmsApi() }
                single { CloudWatchAlarmRepository() }
                single { ExploreRelatedApi() }
                single { CloudWatchLogsApi() }
                single { RecentResourceManager() }
            })
        }
    }
}
