/*
 * Describes a navigation from the notifications center empty screen to the configurations center
 * screen, passing an optional tab to show and a parent id that is always null.
 */
package notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.objects.ScreenTab
import java.io.Serializable

data class ConfigurationsCenterScreenAction(
    val tabToShow: ScreenTab?,
): NavDirections {
    override val actionId: Int = R.id.action_notificationsCenterEmptyScreen_to_configurationsCenterScreen

    override val arguments: Bundle
        get() = Bundle().also {
            // The tab is stored as a Parcelable if ScreenTab implements that interface, and
            // otherwise as a Serializable; if it implements neither, no tabToShow entry is written
            // at all.
            if (Parcelable::class.java.isAssignableFrom(ScreenTab::class.java)) {
                it.putParcelable("tabToShow", tabToShow as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ScreenTab::class.java)) {
                it.putSerializable("tabToShow", tabToShow as Serializable?)
            }
            it.putString("parentId", null)
        }

    // The parent id is always null and so only adds the factor 31.
    override fun hashCode(): Int = (tabToShow?.hashCode() ?: 0) * 31

    override fun toString(): String =
        "ActionNotificationsCenterEmptyScreenToConfigurationsCenterScreen(tabToShow=" + tabToShow + ", parentId=null)"
}
