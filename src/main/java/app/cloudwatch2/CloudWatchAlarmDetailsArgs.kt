/*
 * Carries the two optional string navigation arguments for the alarm details screen and rebuilds
 * them from a Bundle, leaving each one null when its key is absent.
 */
package app.cloudwatch2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CloudWatchAlarmDetailsArgs(
    val metricAlarmJson: String?,
    val parentId: String?
) : NavArgs {

    override fun toString(): String =
        "CloudWatchAlarmDetailsFragmentArgs(metricAlarmJson=$metricAlarmJson, parentId=$parentId)"

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CloudWatchAlarmDetailsArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = CloudWatchAlarmDetailsArgs::class.java.classLoader
            var metricAlarmJson : String? = null
            if (bundle.containsKey("metricAlarmJson")) {
                metricAlarmJson = bundle.getString("metricAlarmJson")
            }
            var parentId : String? = null
            if (bundle.containsKey("parentId")) {
                parentId = bundle.getString("parentId")
            }
            return CloudWatchAlarmDetailsArgs(metricAlarmJson, parentId)
        }
    }
}
