/*
 * Carries a service page request and a web URL as navigation arguments for the
 * deep-link-to-services-tab action, building a new Bundle on every read of arguments.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import java.io.Serializable

data class ActionDeepLinkScreenToServicesTab(
    val servicePageRequest: ServicePageRequest?,
    val webURL: String?
) : NavDirections {
    override val actionId: Int = R.id.action_deepLinkScreen_to_servicesTab
    override val arguments: Bundle
        get() {
            val result = Bundle()

            // Parcelable is checked before Serializable; if the request class implements neither,
            // no servicePageRequest key is written, while webURL is always written, even when
            // null.
            if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                result.putParcelable("servicePageRequest", servicePageRequest as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                result.putSerializable("servicePageRequest", servicePageRequest as Serializable?)
            }

            result.putString("webURL", this.webURL)

            return result
        }
}
