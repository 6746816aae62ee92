package app.epoxy

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatisticChartViewTest {

    @Test
    fun timeRangeSpansTheAxisUpToNowAndLabelsShowUtcDateAndTime() {
        val view = StatisticChartView(RuntimeEnvironment.getApplication())
        view.setTimeRange(3600)

        val xAxis = view.lineChartMetricsView.xAxis
        // epoch seconds as floats step by 128 at today's values
        assertEquals(3600f, xAxis.axisMaximum - xAxis.axisMinimum, 256f)
        assertEquals("1 hour", view.statisticTimeRange.textViewValue.text.toString())
        assertEquals("Jan 02\n01:00", xAxis.valueFormatter.getFormattedValue(90000f))
    }
}
