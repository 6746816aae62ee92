package app.cloudwatch.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType

/**
 * The service screen resolver's action to the alarm list (ServiceNavigator.navigateToCloudWatchAlarms),
 * with the keys teltetor.CloudWatchAlarmListScreenArgs reads: the alarm type, the namespace filter and
 * the federated identity as parentId.
 */
data class ToCloudWatchAlarmListAction(
    val alarmType: CloudWatchAlarmsType,
    val alarmNamespace: String?,
    val parentId: String?
) : NavDirections {
    override val actionId: Int = R.id.action_serviceScreenResolver_to_cloudWatchAlarmListScreen

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("alarmType", alarmType)
            putString("alarmNamespace", alarmNamespace)
            putString("parentId", parentId)
        }
}
