/*
 * Describes one navigation action to the service screen resolver, carrying a single screen
 * argument. Its argument bundle stores that argument as Parcelable or Serializable depending on
 * the declared argument class. The bundle also always carries null for the page request, alarm
 * type, region, alarm JSON and resolve flag. Equality, hash and text form depend only on the
 * screen argument.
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

class NavigateToServiceScreenResolver(
    screenArguments: ServiceScreenResolverArgument.ServiceScreen
) : NavDirections {
    /**
     * Kept under the wider argument type, although the constructor accepts only the ServiceScreen
     * subtype.
     */
    public val screenArguments: ServiceScreenResolverArgument = screenArguments

    public override val actionId: Int
        get() = R.id.action_cloudWatchMetricAlarmFragment_to_serviceScreenResolver

    public override val arguments: Bundle
        get() {
            val result: Bundle = Bundle()
            // The choice is made from the declared class, not the runtime instance; if that class
            // is neither Parcelable nor Serializable, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ServiceScreenResolverArgument::class.java)) {
                result.putParcelable("screenArguments", this.screenArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ServiceScreenResolverArgument::class.java)) {
                result.putSerializable("screenArguments", this.screenArguments as Serializable)
            } else {
                throw UnsupportedOperationException(ServiceScreenResolverArgument::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null value is still written so the key exists in the bundle; if the class is
            // neither kind, the key is left out without error.
            if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                val servicePageRequest: ServicePageRequest? = null
                result.putParcelable("servicePageRequest", servicePageRequest as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                val servicePageRequest: ServicePageRequest? = null
                result.putSerializable("servicePageRequest", servicePageRequest as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(CloudWatchAlarmsType::class.java)) {
                val alarmType: CloudWatchAlarmsType? = null
                result.putParcelable("alarmType", alarmType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CloudWatchAlarmsType::class.java)) {
                val alarmType: CloudWatchAlarmsType? = null
                result.putSerializable("alarmType", alarmType as Serializable?)
            }
            // These string keys are always present with a null value.
            result.putString("region", null as String?)
            result.putString("cwMetricAlarmJson", null as String?)
            result.putString("shouldResolveServicePageRequest", null as String?)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the screen argument is compared, since every other argument is fixed at null.
        return other is NavigateToServiceScreenResolver && this.screenArguments == other.screenArguments
    }

    /**
     * The hash depends only on the screen argument, matching equals.
     */
    override fun hashCode(): Int = this.screenArguments.hashCode() * 28629151

    /**
     * The fixed arguments appear as null in the text.
     */
    override fun toString(): String =
        "ActionCloudWatchMetricAlarmFragmentToServiceScreenResolver(screenArguments=" + this.screenArguments + ", servicePageRequest=null, alarmType=null, region=null, cwMetricAlarmJson=null, shouldResolveServicePageRequest=null)"
}
