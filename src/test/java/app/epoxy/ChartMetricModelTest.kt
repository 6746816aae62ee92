package app.epoxy

import android.widget.FrameLayout
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChartMetricModelTest {

    @Test
    fun boundChartShowsThePointsFromZeroWithTheThresholdLine() {
        val model = ChartMetricModel()
        model.title("CPUUtilization")
        model.subtitle("Average")
        model.mainDataLabel.setValue("CPU")
        model.chartData = listOf(ChartPoint(time = 100f, value = 5f), ChartPoint(time = 160f, value = 7f))
        model.threshold = 6f
        val view = model.buildView(FrameLayout(RuntimeEnvironment.getApplication())) as StatisticChartView

        model.bind(view)
        model.handlePostBind(view, 0)

        val chart = view.lineChartMetricsView
        assertEquals(listOf(5f, 7f), chart.data.dataSets[0].entries.map { it.y })
        assertEquals("CPU", chart.data.dataSets[0].label)
        assertEquals(0f, chart.axisLeft.axisMinimum, 0f)
        assertEquals(listOf(6f), chart.axisLeft.limitLines.map { it.limit })
        assertEquals("CPUUtilization (Average)", view.textViewTitle.text.toString())
        // The statistic boxes are titled by what they show
        assertEquals(listOf("Statistic", "Time range", "Period"),
            listOf(view.statisticStatistic, view.statisticTimeRange, view.statisticPeriod).map { it.textViewName.text.toString() })
    }
}
