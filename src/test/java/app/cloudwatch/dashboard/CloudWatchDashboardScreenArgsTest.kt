package app.cloudwatch.dashboard

import android.app.Application
import android.os.Bundle
import app.cloudwatch.nav.CloudwatchDashboardNavAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudWatchDashboardScreenArgsTest {
    @Test
    fun theNavActionBundleOpensTheDashboardFullScreen() {
        val args = CloudWatchDashboardScreenArgs.fromBundle(CloudwatchDashboardNavAction("prod").toBundle())
        assertEquals(CloudWatchDashboardScreenArgs("prod", true, true, true), args)
    }

    @Test
    fun flagsDefaultToTrueAndOnlyAPresentKeyTurnsOneOff() {
        val bundle = Bundle().apply {
            putString("dashboardName", "ops")
            putBoolean("HideAppBar", false)
        }
        assertEquals(CloudWatchDashboardScreenArgs("ops", true, false, true), CloudWatchDashboardScreenArgs.fromBundle(bundle))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aMissingDashboardNameIsRefused() {
        CloudWatchDashboardScreenArgs.fromBundle(Bundle())
    }
}
