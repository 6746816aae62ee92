/*
 * Carries the same four values as the composite-alarm direction but targets the metric alarm
 * fragment through its own actionId. The values go into the arguments Bundle under keys matching
 * the property names, and equality and hashing cover all four, so directions are compared by
 * content.
 */
package teltetor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

class ActionToMetricAlarmFragment(
    val alarmJson: String,
    val region: String?,
    val blockResourceNavigation: Boolean,
    val parentId: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_cloudWatchAlarmListScreen_to_cloudWatchMetricAlarmFragment

    /**
     * Rebuilt on each access; parentId defaults to null and then appears in the Bundle as a null
     * string entry.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("alarmJson", this.alarmJson)
            result.putString("region", this.region)
            result.putBoolean("blockResourceNavigation", this.blockResourceNavigation)
            result.putString("parentId", this.parentId)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires identical runtime classes, so a subclass never compares equal.
        if (other == null || other::class != this::class) return false
        other as ActionToMetricAlarmFragment
        if (this.alarmJson != other.alarmJson) return false
        if (this.region != other.region) return false
        if (this.blockResourceNavigation != other.blockResourceNavigation) return false
        if (this.parentId != other.parentId) return false
        return true
    }

    /**
     * Combines the fields with the factor 31 in declaration order, and a null field contributes 0.
     */
    public override fun hashCode(): Int {
        var result = alarmJson.hashCode()
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + blockResourceNavigation.hashCode()
        result = 31 * result + (parentId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "ActionCloudWatchAlarmListScreenToCloudWatchMetricAlarmFragment(alarmJson=${this.alarmJson}, region=${this.region}, blockResourceNavigation=${this.blockResourceNavigation}, parentId=${this.parentId})"
    }
}
