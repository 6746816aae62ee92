/*
 * Holds the three optional string arguments for the alarms screen as a navigation-argument value,
 * and fromBundle rebuilds them from a Bundle; any key missing from the bundle becomes null, so
 * callers may pass any subset of alarms, subtitle and alarmNamespace.
 */
package cloudwatch.metrics

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlarmsFragmentArgs(

    val alarms: String?,
    val subtitle: String?,
    val alarmNamespace: String?,

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AlarmsFragmentArgs {
            bundle.classLoader = AlarmsFragmentArgs::class.java.classLoader
            // containsKey tells a missing key apart from one stored as null, though both end up as
            // null here.
            val alarms: String? = if (bundle.containsKey("alarms")) {
                bundle.getString("alarms")
            } else {
                null
            }

            val subtitle: String? = if (bundle.containsKey("subtitle")) {
                bundle.getString("subtitle")
            } else {
                null
            }

            val alarmNamespace: String? = if (bundle.containsKey("alarmNamespace")) {
                bundle.getString("alarmNamespace")
            } else {
                null
            }

            return AlarmsFragmentArgs(
                alarms = alarms,
                subtitle = subtitle,
                alarmNamespace = alarmNamespace,

                )
        }
    }
}
