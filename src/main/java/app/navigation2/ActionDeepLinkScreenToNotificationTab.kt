/*
 * Carries a nullable service page request and web URL for one navigation action, packs them into a
 * Bundle under fixed keys, and compares instances by both values.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import navigation.ActionDirections2
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import java.io.Serializable

class ActionDeepLinkScreenToNotificationTab(
    val servicePageRequest: ServicePageRequest?,
    val webURL: String?
) : ActionDirections2 {
    @JvmField
    val actionId: Int = R.id.action_deepLinkScreen_to_notificationTab
    override fun toBundle() = Bundle().apply {
        // The type check is made on the class, not on the value, so a null request is still stored
        // under its key when the class is Parcelable or Serializable. If the class is neither, no
        // entry is stored for the request.
        if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java))
            putParcelable("servicePageRequest", servicePageRequest as Parcelable?)
        else if (Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java))
            putSerializable("servicePageRequest", servicePageRequest as Serializable?)

        putString("webURL", webURL)
    }

    override fun getActionId() = actionId

    override fun equals(v: Any?) =
        if (this === v) true
        else if (v !is ActionDeepLinkScreenToNotificationTab) false
        else if (servicePageRequest != v.servicePageRequest) false
        else if (webURL != v.webURL) false
        else true

    override fun hashCode(): Int {
        // Null fields count as 0, so a null request with a null URL hashes to 31 * 0 + 0 = 0.
        var result = servicePageRequest?.hashCode() ?: 0
        result = 31 * result + (webURL?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        (
            "ActionDeepLinkScreenToNotificationTab(servicePageRequest=" + servicePageRequest +
                ", webURL=" + webURL + ")"
            )
}
