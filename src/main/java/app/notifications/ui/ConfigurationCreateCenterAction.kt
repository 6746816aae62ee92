/*
 * Builds the navigation directions from the create dialog to the configurations center screen,
 * carrying an optional tab. The argument Bundle is rebuilt on each read of `arguments`. The hash
 * code comes from the tab alone.
 */
package app.notifications.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.objects.ScreenTab
import java.io.Serializable

data class ConfigurationCreateCenterAction(val tab: ScreenTab?) : NavDirections {
    override val actionId: Int = R.id.action_configurationCreateDialog_to_configurationsCenterScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested before Serializable. If ScreenTab implements neither, no
            // "tabToShow" key is written and no error is raised.
            if (Parcelable::class.java.isAssignableFrom(ScreenTab::class.java)) {
                result.putParcelable("tabToShow", tab as Parcelable?)
            }
            else if (Serializable::class.java.isAssignableFrom(ScreenTab::class.java)) {
                result.putSerializable("tabToShow", tab as Serializable?)
            }
            // "parentId" is always written, with a null value, so the destination receives the
            // key.
            result.putString("parentId", null)
            return result
        }

    // parentId is always null and contributes nothing beyond the multiplier
    override fun hashCode(): Int = (tab?.hashCode() ?: 0) * 31

    override fun toString(): String =
        "ActionConfigurationCreateDialogToConfigurationsCenterScreen(tabToShow=" + tab + ", parentId=null)"
}
