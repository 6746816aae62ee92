package app.cloudwatch.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

/**
 * The service screen resolver's action to the composite alarm screen (ServiceNavigator's
 * navigateToCloudWatchAlarm from any source but the alarm list): the alarm goes as a JSON string,
 * under the keys CloudWatchCompositeAlarmFragment's arguments read.
 */
data class ToCloudWatchCompositeAlarmAction(
    val alarmJson: String,
    val region: String?,
    val blockResourceNavigation: Boolean,
    val parentId: String?
) : NavDirections {
    override val actionId: Int = R.id.action_serviceScreenResolver_to_cloudWatchCompositeAlarmFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("alarmJson", alarmJson)
            putString("region", region)
            putBoolean("blockResourceNavigation", blockResourceNavigation)
            putString("parentId", parentId)
        }
}
