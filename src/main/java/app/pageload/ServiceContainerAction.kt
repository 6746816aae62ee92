/*
 * Navigation directions for the move from the services home to the service container, carrying one
 * ServicePageRequest. Each read of arguments packs the request into a fresh Bundle under the key
 * "servicePageRequest". Equality, hashing and the text form all depend on that request alone.
 */
package app.pageload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.logging.LogFacade
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import java.io.Serializable

class ServiceContainerAction(val servicePageRequest: ServicePageRequest) :
    NavDirections {

    override val actionId: Int = R.id.action_service_container_from_services_home

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // The check is made on the declared class, not the instance. Parcelable is tried
            // first, then Serializable. If neither applies, only an error is logged and the Bundle
            // comes back without the key.
            if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                __result.putParcelable("servicePageRequest", servicePageRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java)) {
                __result.putSerializable(
                    "servicePageRequest",
                    servicePageRequest as Serializable
                )
            } else {
                LogFacade.error((ServicePageRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
            }
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The classes must match exactly, so a subclass instance is never equal to this one.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ServiceContainerAction
        if (servicePageRequest != that.servicePageRequest) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return servicePageRequest.hashCode()
    }

    override fun toString(): String {
        return "ActionServiceContainerFromServicesHome(" +
                "servicePageRequest=" + servicePageRequest +
                ")"
    }
}
