/*
 * Wraps a ServicePageRequest for the navigation action from getActionId and builds its Bundle. The
 * request is stored as Parcelable or Serializable, depending on which its class implements, and
 * the Bundle also gets a shouldResolveServicePageRequest flag that is always false. equals
 * compares only the request, and hashCode adds the constant hash of that false flag.
 */
package app.cloudwatch.nav

import android.os.Bundle
import android.os.Parcelable
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import app.logging.LogFacade
import navigation.ActionDirections2
import java.io.Serializable

public class ActionToServiceScreen(
  public val servicePageRequest: ServicePageRequest,
) : ActionDirections2 {
  override fun toBundle(): Bundle = Bundle().apply {
    run {
      // Parcelable wins when ServicePageRequest implements both interfaces, because it is tested
      // first.
      if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java))
          putParcelable("servicePageRequest", this@ActionToServiceScreen.servicePageRequest as Parcelable?)
      else if (Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java))
          putSerializable("servicePageRequest", this@ActionToServiceScreen.servicePageRequest as Serializable?)
      else {
          // When neither interface applies, the non-local return below exits toBundle through the
          // inline apply and run, so the result is an empty Bundle with no flag set.
          LogFacade.error(
            "${ServicePageRequest::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
          return Bundle()
      }
    }
    putBoolean("shouldResolveServicePageRequest", false)
  }

  override fun getActionId(): kotlin.Int =
      R.id.action_serviceScreenResolver_to_serviceScreen

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionToServiceScreen

    return servicePageRequest == other.servicePageRequest
  }

  override fun hashCode(): kotlin.Int {
    var result = servicePageRequest.hashCode()
    // Because the flag is fixed, this adds the constant 1237, and two instances with equal
    // requests always hash the same.
    result = 31 * result + false.hashCode()
    return result
  }

  public override fun toString(): kotlin.String =
      "ActionServiceScreenResolverToServiceScreen(servicePageRequest=${servicePageRequest}, shouldResolveServicePageRequest=false)"
}
