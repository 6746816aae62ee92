package com.amazon.aws.console.mobile.views

import android.app.Application
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A statistic row is bound: each statistic lands in the grid with its name and its formatted value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RowStatisticGridViewTest {
    @Test
    fun statisticsAreShownInTheGrid() {
        val grid = RowStatisticGridView(RuntimeEnvironment.getApplication(), null)
        grid.setColumns(listOf(2))

        grid.addStatistic(StatisticType.StatisticPort, "Port range", "443-443", null)
        grid.addStatistic(StatisticType.Statistic, "Protocol", null, null)

        assertEquals(2, grid.statisticViews.size)
        assertEquals("Port range", grid.statisticViews[0].textViewName.text.toString())
        assertEquals("443 (HTTPS)", grid.statisticViews[0].textViewValue.text.toString())
        // A missing value shows as "-".
        assertEquals("-", grid.statisticViews[1].textViewValue.text.toString())
    }
}
