/*
 * Navigation action to the configuration-create dialog that carries four string arguments. Its
 * equality, hash and text form are all built from those same four values, so two actions with
 * equal fields compare equal and hash alike.
 */
package notifications

import android.os.Bundle
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R

class ActionToConfigurationCreateDialog(val service: String, val region: String, val eventType: String, val startingFragment: String) : NavDirections {

   override val actionId: Int = R.id.action_notificationsCenterScreen_to_configurationCreateDialog

   /**
    * Builds a new Bundle on every read, keyed by the property names, so changes made to one
    * returned Bundle never show up in the next.
    */
   override val arguments: Bundle
      get() = Bundle().apply {
         putString("service", this@ActionToConfigurationCreateDialog.service)
         putString("region", this@ActionToConfigurationCreateDialog.region)
         putString("eventType", this@ActionToConfigurationCreateDialog.eventType)
         putString("startingFragment", this@ActionToConfigurationCreateDialog.startingFragment)
         return@apply
      }

   override fun toString(): String {
      return "ActionNotificationsCenterScreenToConfigurationCreateDialog(service=${this.service}, region=${this.region}, eventType=${this.eventType}, startingFragment=${this.startingFragment})"
   }

   override fun hashCode(): Int {
      // A 31-multiplier fold in field order, where Int overflow simply wraps. For example, field
      // hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
      return (((this.service.hashCode() * 31 + this.region.hashCode()) * 31 + this.eventType.hashCode()) * 31) + this.startingFragment.hashCode()
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is ActionToConfigurationCreateDialog) {
         return false
      } else if (this.service != other.service) {
         return false
      } else if (this.region != other.region) {
         return false
      } else if (this.eventType != other.eventType) {
         return false
      } else {
         return this.startingFragment == other.startingFragment
      }
   }
}
