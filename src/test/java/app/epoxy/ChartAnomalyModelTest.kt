package app.epoxy

import android.widget.FrameLayout
import app.ui3.FilledLineRenderer
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChartAnomalyModelTest {

    @Test
    fun bandsAreFilledAndTheLegendNamesTheExpectedRange() {
        val model = ChartAnomalyModel()
        model.title("Latency")
        model.subtitle("p99")
        model.mainDataLabel("Latency")
        model.points(listOf(ChartPoint(time = 60_000f, value = 5f), ChartPoint(time = 120_000f, value = 9f)))
        model.bandPointsHigh(listOf(ChartPoint(time = 60_000f, value = 8f), ChartPoint(time = 120_000f, value = 8f)))
        model.bandPointsLow(listOf(ChartPoint(time = 60_000f, value = 2f), ChartPoint(time = 120_000f, value = 2f)))
        val view = model.buildView(FrameLayout(RuntimeEnvironment.getApplication())) as ChartAnomalyEventModel

        model.bind(view)
        model.handlePostBind(view, 0)

        val chart = view.lineChartMetricsView
        assertEquals(4, chart.data.dataSetCount)
        assertEquals(listOf(60f, 120f), chart.data.dataSets[0].entries.map { it.x })
        assertTrue(chart.renderer is FilledLineRenderer)
        assertEquals(listOf("Latency", "Latency (expected)"), chart.legend.entries.map { it.label })
    }
}
