/*
 * Describes the navigation from the Compose service screen to the Compose metrics screen; the
 * getter builds a new Bundle on each read holding the required metrics JSON string and an optional
 * subtitle.
 */
package service.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

data class ActionServiceComposeScreenToMetricsComposeFragment(
    val metricsPayloadJsonString: String,
    val subtitle: String?
) : NavDirections {

    override val actionId: Int = R.id.action_serviceComposeScreen_to_metricsComposeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("metricsPayloadJsonString", this.metricsPayloadJsonString)
            result.putString("subtitle", this.subtitle)
            return result
        }
}
