/*
 * Describes the navigation from the service screen to the alarms screen; reading arguments builds
 * a new Bundle each time with the three nullable strings under the keys alarms, subtitle and
 * alarmNamespace.
 */
package service.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

data class ActionServiceScreenToAlarmsFragment(
    val alarms: String?,
    val subtitle: String?,
    val alarmNamespace: String?
) : NavDirections {

    override val actionId: Int = R.id.action_serviceScreen_to_alarmsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("alarms", this.alarms)
            result.putString("subtitle", this.subtitle)
            result.putString("alarmNamespace", this.alarmNamespace)
            return result
        }
}
