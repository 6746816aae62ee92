package app.epoxy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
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
import org.robolectric.annotation.GraphicsMode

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

    @Test
    fun pointsWithoutBandsStillDrawTheirLineAndLegend() {
        val model = ChartAnomalyModel()
        model.title("Latency")
        model.subtitle("p99")
        model.mainDataLabel("Latency")
        model.points(listOf(ChartPoint(time = 60_000f, value = 5f), ChartPoint(time = 120_000f, value = 9f)))
        val view = model.buildView(FrameLayout(RuntimeEnvironment.getApplication())) as ChartAnomalyEventModel

        model.bind(view)
        model.handlePostBind(view, 0)

        val chart = view.lineChartMetricsView
        assertEquals(2, chart.data.dataSetCount)
        assertEquals(listOf("Latency"), chart.legend.entries.map { it.label })
    }

    /** A chart bound before it is laid out (as a list binds it) draws its lines once it has its size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aChartBoundBeforeLayoutDrawsItsLine() {
        val now = System.currentTimeMillis() / 1000
        val model = ChartAnomalyModel()
        model.title("Latency")
        model.subtitle("p99")
        model.mainDataLabel("Latency")
        val times = listOf((now - 2400) * 1000f, (now - 600) * 1000f)
        model.points(times.zip(listOf(5f, 9f)) { t, v -> ChartPoint(time = t, value = v) })
        model.bandPointsHigh(times.map { ChartPoint(time = it, value = 8f) })
        model.bandPointsLow(times.map { ChartPoint(time = it, value = 2f) })
        val view = model.buildView(FrameLayout(RuntimeEnvironment.getApplication())) as ChartAnomalyEventModel
        model.bind(view)
        model.handlePostBind(view, 0)

        val chart = view.lineChartMetricsView
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 400, 200)
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }
        // in the line's own colour (a chart without data draws its no-data text instead)
        val line = RuntimeEnvironment.getApplication().getColor(com.amazon.aws.console.mobile.R.color.alarmBlue)
        assertTrue((0 until 400).any { x -> (0 until 200).any { y -> bitmap.getPixel(x, y).let { p -> p ushr 24 > 0 && listOf(16, 8, 0).all { Math.abs((p shr it and 255) - (line shr it and 255)) < 8 } } } })
    }
}
