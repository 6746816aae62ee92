package app.cloudwatch.dashboard

import android.app.Application
import app.time.AbsoluteTimeRange
import app.time.RefreshTrigger
import app.time.RelativeTime
import app.time.TimeRangeMode
import app.time.TimeUnit
import app.time.TimeZoneOption
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's chosen time range becomes the start/end values of its console URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardTimeRangeTest {
    @Test
    fun absoluteUtcRangeGoesIntoTheDashboardUrl() {
        val viewModel = CloudWatchDashboardViewModel()
        val range = AbsoluteTimeRange(LocalDateTime.of(2024, 1, 1, 0, 0), LocalDateTime.of(2024, 1, 1, 3, 0))

        viewModel.loadDashboard(
            CustomTimeScreenState(TimeRangeMode.ABSOLUTE, TimeZoneOption.UTC, RelativeTime(3, TimeUnit.HOURS), range),
            RefreshTrigger.USER_REFRESH
        )

        val state = viewModel.dashboardState.value as CloudWatchDashboardState
        assertEquals("2024-01-01T00%3A00%3A00Z", state.startUrlValue)
        assertEquals("2024-01-01T03%3A00%3A00Z", state.endUrlValue)
        assertEquals(RefreshTrigger.USER_REFRESH, state.updateType)
        assertEquals(range, (viewModel.rangeState.value as CustomTimeScreenState).absoluteTimeRange)
    }

    /** The custom dialog's default absolute range: from midnight seven days ago to 23:59 today. */
    @Test
    fun theDefaultAbsoluteRangeIsTheLastSevenDays() {
        val viewModel = CloudWatchDashboardViewModel()
        viewModel.loadDashboard(CustomTimeScreenState(segmentType = TimeRangeMode.ABSOLUTE), RefreshTrigger.URL_UPDATE)

        val state = viewModel.dashboardState.value as CloudWatchDashboardState
        assertEquals("${LocalDate.now().minusDays(7)}T00%3A00%3A00Z", state.startUrlValue)
        assertEquals("${LocalDate.now()}T23%3A59%3A00Z", state.endUrlValue)
    }
}
