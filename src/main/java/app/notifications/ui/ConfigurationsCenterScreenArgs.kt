/*
 * Rebuilds navigation arguments from a Bundle. fromBundle reads the optional tabToShow and
 * parentId entries, leaves either one null when its key is absent, and wraps them in a data class
 * that implements androidx.navigation.NavArgs.
 */
package app.notifications.ui

import android.os.Bundle
import android.os.Parcelable
import com.amazon.aws.console.mobile.core.objects.ScreenTab
import java.io.Serializable

data class ConfigurationsCenterScreenArgs(
    val tabToShow : ScreenTab?,
    val parentId  : String?
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfigurationsCenterScreenArgs {
            bundle.setClassLoader(ConfigurationsCenterScreenArgs::class.java.classLoader)

            val tab = if (bundle.containsKey("tabToShow")) {
                // This check runs only when the key exists. ScreenTab must be Parcelable or
                // Serializable, or UnsupportedOperationException is thrown before bundle.get is
                // reached; an enum passes because Java enums implement Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ScreenTab::class.java)
                    && !Serializable::class.java.isAssignableFrom(ScreenTab::class.java)) {
                    throw UnsupportedOperationException("${ScreenTab::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("tabToShow") as ScreenTab?
            } else {
                null
            }

            return ConfigurationsCenterScreenArgs(
                tabToShow = tab,
                parentId  = if (bundle.containsKey("parentId")) bundle.getString("parentId") else null
            )
        }
    }
}
