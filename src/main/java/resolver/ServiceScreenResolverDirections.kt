package resolver

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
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

    /** The alarm's details page (CloudWatchAlarmDetailsFragment: CloudWatchAlarmDetailsArgs' metricAlarmJson and parentId). */
    fun actionToCloudWatchAlarmDetails(alarm: String, parentId: String?): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_serviceScreenResolver_to_cloudWatchAlarmDetailsFragment
        override val arguments: Bundle = bundleOf("metricAlarmJson" to alarm, "parentId" to parentId)
    }
}
