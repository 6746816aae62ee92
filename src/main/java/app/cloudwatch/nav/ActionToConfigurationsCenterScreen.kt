/*
 * Packs an optional screen tab and a parent id into a Bundle for the navigation action named by
 * getActionId. The tab is passed in as the narrower All type but kept as ScreenTab, and equals,
 * hashCode and toString all use that stored value together with parentId.
 */
package app.cloudwatch.nav

import android.os.Bundle
import android.os.Parcelable
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.objects.ScreenTab
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterTabs.All
import navigation.ActionDirections2
import java.io.Serializable

public class ActionToConfigurationsCenterScreen(
  tabToShow: All?,
  public val parentId: kotlin.String?,
) : ActionDirections2 {
  public val tabToShow: ScreenTab? = tabToShow

  override fun toBundle(): Bundle = Bundle().apply {
      // The branch is chosen by checking ScreenTab's class at runtime. If ScreenTab were neither
      // Parcelable nor Serializable, no tabToShow key would be written and only parentId would
      // reach the Bundle.
      if (Parcelable::class.java.isAssignableFrom(ScreenTab::class.java))
          putParcelable("tabToShow", this@ActionToConfigurationsCenterScreen.tabToShow as Parcelable?)
      else if (Serializable::class.java.isAssignableFrom(ScreenTab::class.java))
          putSerializable("tabToShow", this@ActionToConfigurationsCenterScreen.tabToShow as Serializable?)
      putString("parentId", this@ActionToConfigurationsCenterScreen.parentId)
    }

  override fun getActionId(): kotlin.Int = R.id.action_serviceScreenResolver_to_configurationsCenterScreen

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionToConfigurationsCenterScreen

    if (this.tabToShow != other.tabToShow) return false
    if (this.parentId != other.parentId) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    // A null tab contributes 0, so for a null tab the hash is just parentId's hash, or 0 when both
    // are null.
    var result = tabToShow?.hashCode() ?: 0
    result = 31 * result + (parentId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String =
      "ActionServiceScreenResolverToConfigurationsCenterScreen(tabToShow=$tabToShow, parentId=$parentId)"
}
