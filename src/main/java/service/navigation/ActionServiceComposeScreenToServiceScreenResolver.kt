/*
 * Describes the navigation from the Compose service screen to the service screen resolver,
 * carrying one screen argument while the getter also writes five further destination keys, all as
 * null. The Bundle is rebuilt on every read of arguments. A Parcelable or Serializable put is
 * chosen by checking the declared argument classes at runtime. Equality and hashing depend on
 * screenArguments alone.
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

data class ActionServiceComposeScreenToServiceScreenResolver(
    val screenArguments: ServiceScreenResolverArgument.ServiceScreen
) : NavDirections {

    override val actionId: Int = R.id.action_serviceComposeScreen_to_serviceScreenResolver

    @Suppress("DEPRECATION")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check tests the declared parent type ServiceScreenResolverArgument, not the
            // runtime ServiceScreen subtype. If that type implements neither interface, every read
            // of arguments throws rather than returning a partial Bundle.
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
            // Unlike screenArguments, these two keys are simply left out when their type
            // implements neither interface; when written, they hold an explicit typed null.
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
            // Writing null still creates each key, so containsKey reports true for region,
            // cwMetricAlarmJson and shouldResolveServicePageRequest even though no value is
            // carried.
            result.putString("region", null)
            result.putString("cwMetricAlarmJson", null)
            result.putString("shouldResolveServicePageRequest", null)
            return result
        }

    // The other five arguments are always null but still count towards the hash.
    override fun hashCode(): Int = screenArguments.hashCode() * 28629151

    override fun toString(): String =
        "ActionServiceComposeScreenToServiceScreenResolver(screenArguments=" + screenArguments +
            ", servicePageRequest=null, alarmType=null, region=null, cwMetricAlarmJson=null, shouldResolveServicePageRequest=null)"
}
