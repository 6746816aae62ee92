/*
 * Describes a navigation action from the configurations center screen to the configuration-create
 * dialog. actionId gives the destination id, and arguments packs the four strings into a Bundle.
 */
package app.notifications.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import com.amazon.aws.console.mobile.R

data class ConfigurationCreateDialogAction2(
    val service: String,
    val region: String,
    val eventType: String,
    val startingFragment: String
) : NavDirections {
    override val actionId: Int
                    get() = R.id.action_configurationsCenterScreen_to_configurationCreateDialog

    /**
     * A new Bundle is built on each read, keyed service, region, eventType and startingFragment,
     * so the receiver must use these same key names.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("service", this.service)
            bundle.putString("region", this.region)
            bundle.putString("eventType", this.eventType)
            bundle.putString("startingFragment", this.startingFragment)
            return bundle
        }

    override fun toString(): String =
        "ActionConfigurationsCenterScreenToConfigurationCreateDialog(service=$service, region=$region, " +
            "eventType=$eventType, startingFragment=$startingFragment)"
}
