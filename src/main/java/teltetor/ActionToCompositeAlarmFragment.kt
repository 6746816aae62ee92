/*
 * Describes navigation from the CloudWatch alarm list screen to the composite alarm fragment.
 * actionId picks the navigation action, and arguments packs the four constructor values into a
 * Bundle under their own names. equals and hashCode compare all four values, so two directions
 * with the same data are interchangeable.
 */
package teltetor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

class ActionToCompositeAlarmFragment(
    val alarmJson: String,
    val region: String?,
    val blockResourceNavigation: Boolean,
    val parentId: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_cloudWatchAlarmListScreen_to_cloudWatchCompositeAlarmFragment

    /**
     * A new Bundle is built on each read; a null region or parentId is stored as a null entry, not
     * left out.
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
        // Exact class match, so a subclass instance never equals this one.
        if (other == null || other::class != this::class) return false
        other as ActionToCompositeAlarmFragment
        if (this.alarmJson != other.alarmJson) return false
        if (this.region != other.region) return false
        if (this.blockResourceNavigation != other.blockResourceNavigation) return false
        if (this.parentId != other.parentId) return false
        return true
    }

    /**
     * Nulls hash as 0, keeping hashCode consistent with equals.
     */
    public override fun hashCode(): Int {
        var result = alarmJson.hashCode()
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + blockResourceNavigation.hashCode()
        result = 31 * result + (parentId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "ActionCloudWatchAlarmListScreenToCloudWatchCompositeAlarmFragment(alarmJson=${this.alarmJson}, region=${this.region}, blockResourceNavigation=${this.blockResourceNavigation}, parentId=${this.parentId})"
    }
}
