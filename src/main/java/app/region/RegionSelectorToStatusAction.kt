/*
 * Describes the navigation step from the region selector dialog to the region status dialog,
 * carrying the chosen region and a status string. actionId names the navigation action. arguments
 * builds a fresh Bundle on each read and stores the values under "region" and "regionStatus", the
 * names the receiving side reads back.
 */
package app.region

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import java.io.Serializable

data class RegionSelectorToStatusAction(
    val region: Region,
    val regionStatus: String

) : NavDirections {

    override val actionId: Int = R.id.action_configurationCreateRegionSelectorDialog_to_configurationCreateRegionStatusDialog

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a Region that is both Parcelable and Serializable is
            // stored as Parcelable. The cast warning is suppressed because each cast only runs
            // after its class check has passed.
            if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
                result.putParcelable("region", this.region as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
                result.putSerializable("region", this.region as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Region::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("regionStatus", this.regionStatus)
            return result
        }

    override fun toString(): String =
        "ActionConfigurationCreateRegionSelectorDialogToConfigurationCreateRegionStatusDialog(region=$region, regionStatus=$regionStatus)"
}
