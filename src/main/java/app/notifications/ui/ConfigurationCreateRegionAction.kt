/*
 * Builds the navigation directions from the create dialog to the region selector dialog, carrying
 * an optional region under the "region" key. The argument Bundle is rebuilt on each read of
 * `arguments`. A Region type that can't go into a Bundle fails when the arguments are read, not
 * when the directions are created.
 */
package app.notifications.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import java.io.Serializable

data class ConfigurationCreateRegionAction(val region: Region?) : NavDirections {
    override val actionId: Int = R.id.action_configurationCreateDialog_to_configurationCreateRegionSelectorDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type implementing both is stored as a
            // Parcelable. A null region is still written under the key.
            if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
                result.putParcelable("region", region as Parcelable?)
            }
            else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
                result.putSerializable("region", region as Serializable?)
            }
            else {
                // Neither interface matched, so the region can't be placed in the Bundle and
                // reading `arguments` throws.
                throw UnsupportedOperationException(Region::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionConfigurationCreateDialogToConfigurationCreateRegionSelectorDialog(region=" + region + ")"
}
