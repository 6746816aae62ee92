/*
 * Navigation arguments for the services home fragment: an optional ServicePageRequest and an
 * optional web URL. fromBundle reads both from a Bundle and treats a missing key as null. equals
 * and hashCode compare the pair, so two fields that are both null count as equal.
 */
package app.pageload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.logging.LogFacade
import com.amazon.aws.console.mobile.ServicePageRequest
import java.io.Serializable

/**
 * Class which maps the argument values for the ServicesHomeFragment
 */
class ServicesHomeFragmentArgs(val servicePageRequest: ServicePageRequest?, val webURL: String?) :
    NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ServicesHomeFragmentArgs
        // Null-aware comparison: a null field matches only a null field, and otherwise equals
        // decides.
        if ((if (servicePageRequest != null) servicePageRequest != that.servicePageRequest else that.servicePageRequest != null)) {
            return false
        }
        if ((if (webURL != null) webURL != that.webURL else that.webURL != null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so two null fields give 31 * 0 + 0 = 0.
        var result = if (servicePageRequest != null) servicePageRequest.hashCode() else 0
        result = 31 * result + (webURL?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServicesHomeFragmentArgs(" +
                "servicePageRequest=" + servicePageRequest +
                ", webURL=" + webURL +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServicesHomeFragmentArgs {
            // The class loader must be set before reading, so the Bundle can unmarshal the app's
            // own Parcelable types.
            bundle.classLoader = ServicesHomeFragmentArgs::class.java.classLoader
            var webURL: String? = null
            val servicePageRequest: ServicePageRequest?
            if (bundle.containsKey("servicePageRequest")) {
                // The type check only logs. The value is read and cast regardless, and a stored
                // value of another type would make the cast throw.
                if (!Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java)
                ) {
                    LogFacade.error((ServicePageRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
                }
                servicePageRequest =
                    bundle["servicePageRequest"] as ServicePageRequest?
            } else {
                servicePageRequest = null
            }
            if (bundle.containsKey("webURL")) {
                webURL = bundle.getString("webURL")
            }
            return ServicesHomeFragmentArgs(servicePageRequest, webURL)
        }
    }
}
