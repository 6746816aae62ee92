/*
 * Rebuilds the alarm screen's navigation arguments from a Bundle and packs the four values into an
 * immutable args object. Each key is read only if it is present; otherwise a default applies.
 */
package app.cloudwatch2

import android.os.Bundle
import androidx.navigation.NavArgs

/** Args parsed from [CloudWatchMetricAlarmFragment]. */
data class CloudWatchMetricAlarmFragmentArgs(
    /** Serialized alarm */
    val alarmJson: String?,
    /** AWS Region */
    val region: String?,
    /** Whether to disable navigation to resources */
    val blockResourceNavigation: Boolean,
    /** ID of the parent */
    val parentId: String?,
) : NavArgs {
    companion object {

        @JvmStatic
        public fun fromBundle(bundle: Bundle): CloudWatchMetricAlarmFragmentArgs {
            // Sets the class loader before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = CloudWatchMetricAlarmFragmentArgs::class.java.classLoader
            val __alarmJson : String?
            if (bundle.containsKey("alarmJson")) {
                // A key that is present but holds null still yields null, the same result as an
                // absent key.
                __alarmJson = bundle.getString("alarmJson")
            } else {
                __alarmJson = null
            }
            val __region : String?
            if (bundle.containsKey("region")) {
                __region = bundle.getString("region")
            } else {
                __region = null
            }
            val __blockResourceNavigation : Boolean
            // A missing flag defaults to false, so resource navigation stays enabled unless the
            // caller sets it.
            if (bundle.containsKey("blockResourceNavigation")) {
                __blockResourceNavigation = bundle.getBoolean("blockResourceNavigation")
            } else {
                __blockResourceNavigation = false
            }
            val __parentId : String?
            if (bundle.containsKey("parentId")) {
                __parentId = bundle.getString("parentId")
            } else {
                __parentId = null
            }
            return CloudWatchMetricAlarmFragmentArgs(__alarmJson, __region, __blockResourceNavigation, __parentId)
        }
    }
}
