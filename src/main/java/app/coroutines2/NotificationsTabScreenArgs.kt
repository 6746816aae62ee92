/*
 * Holds the three optional navigation arguments of the notifications tab screen and rebuilds them
 * from a Bundle. Equality, hashing and the text form are written out over the same three fields.
 * fromBundle reads each key only when it is present, so any missing key leaves that field null.
 */
package app.coroutines2

import android.os.Bundle
import android.os.Parcelable
import com.amazon.aws.console.mobile.ServicePageRequest
import java.io.Serializable

data class NotificationsTabScreenArgs(
    val notificationEventArn: String?,
    val servicePageRequest: ServicePageRequest?,
    val webURL: String?,
): androidx.navigation.NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationsTabScreenArgs) {
            return false
        }

        if (notificationEventArn != other.notificationEventArn) {
            return false
        }
        if (servicePageRequest != other.servicePageRequest) {
            return false
        }
        if (webURL != other.webURL) {
            return false
        }

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field counts as 0; with
     * all three fields null the hash is 0.
     */
    override fun hashCode(): Int {
        var result = notificationEventArn?.hashCode() ?: 0
        result = 31 * result + (servicePageRequest?.hashCode() ?: 0)
        result = 31 * result + (webURL?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("NotificationsTabScreenResolverArgs(" +
                "notificationEventArn=" + notificationEventArn +
                ", servicePageRequest=" + servicePageRequest +
                ", webURL=" + webURL +
                ")")
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsTabScreenArgs? {
            // The class loader is set before any read so that a Parcelable or Serializable value
            // stored under servicePageRequest can be rebuilt with this app's classes.
            bundle.classLoader = NotificationsTabScreenArgs::class.java.classLoader
            val notificationEventArn: String? =
                if (bundle.containsKey("notificationEventArn")) {
                    bundle.getString("notificationEventArn")
                } else {
                    null
                }
            val servicePageRequest: ServicePageRequest?
            if (bundle.containsKey("servicePageRequest")) {
                // The check is made on the declared class, so for a given build it always passes
                // or always fails; when it fails, a present key throws
                // UnsupportedOperationException instead of yielding null.
                if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java)
                ) {
                    // A stored null stays null, but a value of another type fails the cast with
                    // ClassCastException.
                    servicePageRequest = bundle.get("servicePageRequest") as ServicePageRequest?
                } else {
                    throw UnsupportedOperationException(
                        ServicePageRequest::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                servicePageRequest = null
            }
            val webURL: String? =
                if (bundle.containsKey("webURL")) {
                    bundle.getString("webURL")
                } else {
                    null
                }
            // An empty bundle reaches here with all three values null and still produces an args
            // object.
            return NotificationsTabScreenArgs(notificationEventArn, servicePageRequest, webURL)
        }
    }
}
