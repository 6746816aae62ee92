/*
 * Describes the navigation from the Compose service screen to the Compose alarms screen, carrying
 * three nullable strings that the arguments getter copies into a fresh Bundle under the keys
 * alarms, subtitle and alarmNamespace.
 */
package service.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

data class ActionServiceComposeScreenToAlarmsComposeFragment(
    val alarms: String?,
    val subtitle: String?,
    val alarmNamespace: String?
) : NavDirections {

    override val actionId: Int = R.id.action_serviceComposeScreen_to_alarmsComposeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("alarms", this.alarms)
            result.putString("subtitle", this.subtitle)
            result.putString("alarmNamespace", this.alarmNamespace)
            return result
        }
}
