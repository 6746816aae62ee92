package resolver

import androidx.navigation.NavDirections
import app.cloudwatch.nav.ActionToCloudWatchMetricAlarmFragment
import app.cloudwatch.nav.ActionToConfigurationsCenterScreen
import app.cloudwatch.nav.ActionToLogEventFragment
import app.cloudwatch.nav.CloudwatchDashboardNavAction
import app.cloudwatch.nav.ConfigurationDetailsNavAction
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterTabs
import navigation.toNavDirections

/**
 * The service screen resolver's actions (nav_graph_root's action_serviceScreenResolver_to_*), as
 * the directions the resolver hands to its navigator.
 */
object ServiceScreenResolverDirections {
    fun actionToNotificationConfiguration(configArn: String): NavDirections =
        ConfigurationDetailsNavAction(configArn).toNavDirections()

    fun actionToConfigurationsCenter(tabToShow: ConfigurationsCenterTabs.All?, parentId: String?): NavDirections =
        ActionToConfigurationsCenterScreen(tabToShow, parentId).toNavDirections()

    fun actionToCloudWatchDashboard(dashboardName: String): NavDirections =
        CloudwatchDashboardNavAction(dashboardName).toNavDirections()

    fun actionToLogEvents(logGroupName: String, logStreamName: String?): NavDirections =
        ActionToLogEventFragment(logGroupName, logStreamName).toNavDirections()

    /** The alarm's page (CloudWatchMetricAlarmFragment) for the alarm the request names. */
    fun actionToCloudWatchAlarmDetails(alarm: String, parentId: String?): NavDirections =
        ActionToCloudWatchMetricAlarmFragment(alarm, null, false, parentId).toNavDirections()
}
