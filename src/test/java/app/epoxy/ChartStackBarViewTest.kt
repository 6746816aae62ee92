package app.epoxy

import com.amazon.aws.console.mobile.miroza_aws.components.StackChartPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChartStackBarViewTest {

    @Test
    fun eachPointStacksItsValuesUnderItsOwnLabel() {
        val view = ChartStackBarView(RuntimeEnvironment.getApplication())
        val points = listOf(
            StackChartPoint(0f, floatArrayOf(1f, 2f), intArrayOf(1, 2), listOf("a", "b")),
            StackChartPoint(1f, floatArrayOf(4f, 0.5f), intArrayOf(1, 2), listOf("a", "b"))
        )
        view.setMainDataLabel("Cost")
        view.setChartData(kotlin.Pair(points, listOf("Jan", "Feb")))

        val set = view.chartBarView.data.dataSets[0]
        assertEquals(listOf(3f, 4.5f), set.entries.map { it.y })
        assertEquals("Feb", view.chartBarView.xAxis.valueFormatter.getFormattedValue(1f))
    }

    @Test
    fun aRecycledCardShowsItsNewTitleAndSubtitleAfterBlankOnes() {
        val view = ChartStackBarView(RuntimeEnvironment.getApplication())
        view.setTitle("")
        view.setSubtitle("")
        view.setTitle("Cost")
        view.setSubtitle("Details >")

        assertEquals(android.view.View.VISIBLE, view.textViewTitle.visibility)
        assertEquals(android.view.View.VISIBLE, view.textViewSubtitle.visibility)
    }
}
