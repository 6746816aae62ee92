/*
 * Navigation action to the configurations center screen with an optional tab. The parentId
 * argument is always null, so only the tab takes part in equality and hashing.
 */
package notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.objects.ScreenTab
import java.io.Serializable

class ActionToConfigurationsCenterScreen(val tabToShow: ScreenTab?) : NavDirections {

    override val actionId: Int = R.id.action_notificationsCenterScreen_to_configurationsCenterScreen

    override val arguments: Bundle
        get() = Bundle().apply {
            // Picks the Bundle call by whether ScreenTab is Parcelable or Serializable. If it is
            // neither, no tabToShow entry is written at all.
            if (Parcelable::class.java.isAssignableFrom(ScreenTab::class.java)) {
                putParcelable("tabToShow", this@ActionToConfigurationsCenterScreen.tabToShow as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ScreenTab::class.java)) {
                putSerializable("tabToShow", this@ActionToConfigurationsCenterScreen.tabToShow as Serializable?)
            }

            // The parentId key is written with a null value rather than left out.
            putString("parentId", null)
            return@apply
        }

    override fun toString(): String {
        return "ActionNotificationsCenterScreenToConfigurationsCenterScreen(tabToShow=${this.tabToShow}, parentId=${null})"
    }

    override fun hashCode(): Int {
        // A null tab hashes as 0, so the result is 0.
        return this.tabToShow.hashCode() * 31
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionToConfigurationsCenterScreen) {
            return false
        } else {
            return this.tabToShow == other.tabToShow
        }
    }
}
