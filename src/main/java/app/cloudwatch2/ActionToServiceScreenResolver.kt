/*
 * Builds navigation directions that move from the composite alarm screen to the service screen
 * resolver, carrying one service screen argument. Reading `arguments` writes `screenArguments` as
 * Parcelable or Serializable, whichever interface the declared argument type implements, and
 * writes null under the five other keys. Only `screenArguments` is a constructor property, so
 * equality, `hashCode` and `toString` vary with it alone.
 */
package app.cloudwatch2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolverArgument
import java.io.Serializable

data class ActionToServiceScreenResolver(
    val screenArguments: ServiceScreenResolverArgument.ServiceScreen
) : NavDirections {

    /**
     * Navigation action resource that the navigation controller matches when these directions are
     * followed.
     */
    override val actionId = R.id.action_cloudWatchCompositeAlarmFragment_to_serviceScreenResolver

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The check runs on the declared class, not on the runtime value, and Parcelable
                // is tried first, so a type implementing both is written as Parcelable; when the
                // type implements neither, reading `arguments` throws.
                Parcelable::class.java.isAssignableFrom(ServiceScreenResolverArgument::class.java) -> {
                    putParcelable("screenArguments", screenArguments as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ServiceScreenResolverArgument::class.java) -> {
                    putSerializable("screenArguments", screenArguments as Serializable)
                }
                else -> throw UnsupportedOperationException(ServiceScreenResolverArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Null values are still put so that each key exists in the bundle; when the type
            // implements neither interface, no key is written for it.
            if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                putParcelable("servicePageRequest", null)
            } else if (Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                putSerializable("servicePageRequest", null)
            }
            if (Parcelable::class.java.isAssignableFrom(CloudWatchAlarmsType::class.java)) {
                putParcelable("alarmType", null)
            } else if (Serializable::class.java.isAssignableFrom(CloudWatchAlarmsType::class.java)) {
                putSerializable("alarmType", null)
            }
            // These three string keys are always present and always null.
            putString("region", null)
            putString("cwMetricAlarmJson", null)
            putString("shouldResolveServicePageRequest", null)
        }

    // Hash of the screen arguments followed by the five always-null arguments (31^5)
    override fun hashCode(): Int = screenArguments.hashCode() * 28629151

    /**
     * The label differs from the class name, so log output shows that longer name.
     */
    override fun toString(): String =
        "ActionCloudWatchCompositeAlarmFragmentToServiceScreenResolver(screenArguments=$screenArguments, servicePageRequest=null, alarmType=null, region=null, cwMetricAlarmJson=null, shouldResolveServicePageRequest=null)"
}
