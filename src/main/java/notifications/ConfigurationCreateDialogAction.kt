/*
 * Describes a navigation from the notifications center empty screen to the configuration-create
 * dialog, carrying four string arguments that the destination reads back by key.
 */
package notifications

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

data class ConfigurationCreateDialogAction(
    val service: String,
    val region: String,
    val eventType: String,
    val startingFragment: String
): NavDirections {
    override val actionId: Int = R.id.action_notificationsCenterEmptyScreen_to_configurationCreateDialog

    /**
     * Builds a new Bundle on each read, so a receiver that edits it never changes this object; the
     * keys must match the destination's argument names.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putString("service", service)
            it.putString("region", region)
            it.putString("eventType", eventType)
            it.putString("startingFragment", startingFragment)
        }

    override fun toString(): String =
        "ActionNotificationsCenterEmptyScreenToConfigurationCreateDialog(service=" + service +
            ", region=" + region + ", eventType=" + eventType +
            ", startingFragment=" + startingFragment + ")"
}
