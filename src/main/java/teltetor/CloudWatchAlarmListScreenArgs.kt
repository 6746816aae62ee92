/*
 * Reads the alarm list screen's navigation arguments back out of a Bundle. alarmType is required
 * and must be non-null. alarmNamespace and parentId fall back to null when their keys are absent,
 * matching the constructor defaults.
 */
package teltetor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import java.io.Serializable

data class CloudWatchAlarmListScreenArgs(
    val alarmType: CloudWatchAlarmsType,
    val alarmNamespace: String? = null,
    val parentId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CloudWatchAlarmListScreenArgs {
            // Setting the class loader first lets the Bundle unpack alarmType when it is a
            // Parcelable or Serializable from this app's classes.
            bundle.classLoader = CloudWatchAlarmListScreenArgs::class.java.classLoader
            val __alarmType : CloudWatchAlarmsType?
            if (bundle.containsKey("alarmType")) {
                // Guards the cast below; a type that is neither Parcelable nor Serializable ends
                // in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CloudWatchAlarmsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CloudWatchAlarmsType::class.java)) {
                    __alarmType = bundle.get("alarmType") as CloudWatchAlarmsType?
                } else {
                    throw UnsupportedOperationException(CloudWatchAlarmsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, both with
                // IllegalArgumentException.
                if (__alarmType == null) {
                    throw IllegalArgumentException("Argument \"alarmType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alarmType\" is missing and does not have an android:defaultValue")
            }
            val __alarmNamespace : String?
            if (bundle.containsKey("alarmNamespace")) {
                // A present key mapped to null still gives null here.
                __alarmNamespace = bundle.getString("alarmNamespace")
            } else {
                __alarmNamespace = null
            }
            val __parentId : String?
            if (bundle.containsKey("parentId")) {
                __parentId = bundle.getString("parentId")
            } else {
                __parentId = null
            }
            return CloudWatchAlarmListScreenArgs(
                    __alarmType,
                    __alarmNamespace,
                    __parentId
            )
        }
    }
}
