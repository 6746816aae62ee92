/*
 * Describes the navigation from the service screen to the metrics screen, packing the required
 * metrics JSON string and an optional subtitle into a new Bundle on each read of arguments.
 */
package service.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

data class ActionServiceScreenToMetricsFragment(
    val metricsPayloadJsonString: String,
    val subtitle: String?
) : NavDirections {

    override val actionId: Int = R.id.action_serviceScreen_to_metricsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("metricsPayloadJsonString", this.metricsPayloadJsonString)
            result.putString("subtitle", this.subtitle)
            return result
        }
}
