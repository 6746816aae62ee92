/*
 * Describes the navigation from the service screen to the service screen resolver with one screen
 * argument; five more resolver keys are always written as null. Each read of arguments builds a
 * fresh Bundle, picking putParcelable or putSerializable by testing the declared classes with
 * isAssignableFrom. equals and hashCode depend only on screenArguments, and toString prints the
 * five fixed nulls.
 */
package service.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolverArgument
import java.io.Serializable

data class ActionServiceScreenToServiceScreenResolver(
    val screenArguments: ServiceScreenResolverArgument.ServiceScreen
) : NavDirections {

    override val actionId: Int = R.id.action_serviceScreen_to_serviceScreenResolver

    @Suppress("DEPRECATION")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Because ServiceScreenResolverArgument is tested rather than the ServiceScreen
            // subtype, the branch is the same for every instance. A type with neither interface
            // makes the getter throw on every call.
            if (Parcelable::class.java.isAssignableFrom(ServiceScreenResolverArgument::class.java)) {
                result.putParcelable("screenArguments", this.screenArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ServiceScreenResolverArgument::class.java)) {
                result.putSerializable("screenArguments", this.screenArguments as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ServiceScreenResolverArgument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // These optional keys get a typed null; if ServicePageRequest or CloudWatchAlarmsType
            // implements neither interface, the key is skipped without an exception.
            if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                result.putParcelable("servicePageRequest", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                result.putSerializable("servicePageRequest", null as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(CloudWatchAlarmsType::class.java)) {
                result.putParcelable("alarmType", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CloudWatchAlarmsType::class.java)) {
                result.putSerializable("alarmType", null as Serializable?)
            }
            // The three string keys are always present with null values, so the destination sees
            // them as set rather than missing.
            result.putString("region", null)
            result.putString("cwMetricAlarmJson", null)
            result.putString("shouldResolveServicePageRequest", null)
            return result
        }

    // The other five arguments are always null but still count towards the hash.
    override fun hashCode(): Int = screenArguments.hashCode() * 28629151

    override fun toString(): String =
        "ActionServiceScreenToServiceScreenResolver(screenArguments=" + screenArguments +
            ", servicePageRequest=null, alarmType=null, region=null, cwMetricAlarmJson=null, shouldResolveServicePageRequest=null)"
}
