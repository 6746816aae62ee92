package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import android.app.Application
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The service page's metrics screen: its charts from the stand-in's GetMetricData over the range the user picks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetricsScreenViewModelTest : StandInTest() {
    @After
    fun stop() {
        stopKoin()
    }

    /** A custom relative range of 1000 months (the picker here takes up to 9999) still starts before now and charts last month's sample. */
    @Test
    fun aThousandMonthRangeChartsLastMonthsSample() {
        val sampleSeconds = System.currentTimeMillis() / 1000 - 30L * 86400
        File(folder, "GetMetricData.json").writeText(
            """{"datapoints":[{"Namespace":"AWS/EC2","MetricName":"CPUUtilization","Dimensions":[],"Timestamp":$sampleSeconds,"Value":7}]}"""
        )
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(KMPRegion("eu-west-1", "Europe", "Ireland", false)) + module { single { CloudWatchAlarmsApi() } })
        }
        val viewModel = MetricsScreenViewModel()

        viewModel.confirmCustomTimeRange(
            CustomTimeRangeSelectionState(CustomTimeRangeType.RELATIVE, relativeTimeRange = RelativeTimeRange(1000, RelativeTimeUnit.MONTHS))
        )
        viewModel.initialize("""[{"displayName":"CPU","statistic":"Average","metric":{"name":"CPUUtilization","namespace":"AWS/EC2"}}]""")
        val state = { viewModel.uiState.value as? MetricsScreenUiState.Success }
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (state()?.charts?.isNotEmpty() == true && !viewModel.isRefreshing.value) break
            Thread.sleep(50)
        }

        assertEquals(listOf(7f), state()?.charts?.single()?.points?.map { it.value })
    }

    /** A service page with no metrics to chart shows an empty screen, not a spinner that never ends. */
    @Test
    fun noMetricsShowNoCharts() {
        System.setProperty("acma.stub.url", server.url)
        stopKoin()
        startKoin {
            modules(kmpOnStandIn(KMPRegion("eu-west-1", "Europe", "Ireland", false)) + module { single { CloudWatchAlarmsApi() } })
        }
        val viewModel = MetricsScreenViewModel()

        viewModel.initialize("[]")
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (viewModel.uiState.value !is MetricsScreenUiState.Loading) break
            Thread.sleep(50)
        }

        assertEquals(emptyList<MetricsChartData>(), (viewModel.uiState.value as? MetricsScreenUiState.Success)?.charts)
    }
}
