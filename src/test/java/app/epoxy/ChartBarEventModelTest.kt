package app.epoxy

import org.robolectric.RuntimeEnvironment
import com.amazon.aws.console.mobile.miroza_aws.components.ChartPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChartBarEventModelTest {

    @Test
    fun barsFollowThePointsAndTheAxisLabelsEachBarWithItsDay() {
        val view = ChartBarEventModel(RuntimeEnvironment.getApplication())
        view.setMainDataLabel("Data")
        view.setChartData(listOf(ChartPoint(time = 0f, value = 2f), ChartPoint(time = 86400f, value = 5f)))

        val data = view.chartBarView.data
        assertEquals(listOf(0f to 2f, 1f to 5f), data.dataSets[0].entries.map { it.x to it.y })
        assertEquals("Jan\n02", view.chartBarView.xAxis.valueFormatter.getFormattedValue(1f))
    }

    @Test
    fun barsAboveOneAfterSmallValuesAreNotCutAtOne() {
        val view = ChartBarEventModel(RuntimeEnvironment.getApplication())
        view.setMainDataLabel("Data")
        view.setChartData(listOf(ChartPoint(time = 0f, value = 0.2f), ChartPoint(time = 86400f, value = 0.6f)))
        assertEquals(1f, view.chartBarView.axisLeft.axisMaximum, 0f)

        view.setChartData(listOf(ChartPoint(time = 0f, value = 2f), ChartPoint(time = 86400f, value = 5f)))

        assertEquals(5f, view.chartBarView.axisLeft.axisMaximum, 0f)
        assertEquals(5f, view.chartBarView.axisRight.axisMaximum, 0f)
    }
}
