/*
 * Holds the four arguments of the composite alarm screen and rebuilds them from a navigation
 * Bundle through `fromBundle`. A missing key falls back to null, or to false for
 * `blockResourceNavigation`, so a partly filled bundle still gives an instance.
 */
package app.cloudwatch2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CompositeAlarmFragmentArgs(
    val alarmJson: String?,
    val region: String?,
    val blockResourceNavigation: Boolean,
    val parentId: String?
) : NavArgs {

    override fun toString(): String =
        "CloudWatchCompositeAlarmFragmentArgs(alarmJson=$alarmJson, region=$region, blockResourceNavigation=$blockResourceNavigation, parentId=$parentId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompositeAlarmFragmentArgs {
            // The class loader is set before any read so that values unparcelled from the bundle
            // resolve against this class's loader.
            bundle.setClassLoader(CompositeAlarmFragmentArgs::class.java.classLoader)
            return CompositeAlarmFragmentArgs(
                alarmJson = if (bundle.containsKey("alarmJson")) bundle.getString("alarmJson") else null,
                region = if (bundle.containsKey("region")) bundle.getString("region") else null,
                blockResourceNavigation = if (bundle.containsKey("blockResourceNavigation")) bundle.getBoolean("blockResourceNavigation") else false,
                parentId = if (bundle.containsKey("parentId")) bundle.getString("parentId") else null
            )
        }
    }
}
