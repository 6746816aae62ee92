/*
 * Wraps a ServicePageRequest for a navigation action and builds its Bundle. The request is stored
 * through whichever of Parcelable or Serializable its class implements, alongside a
 * shouldResolveServicePageRequest flag that is always false. equals looks only at the request,
 * while hashCode mixes in the fixed false value so both stay in step.
 */
package app.cloudwatch.nav

import android.os.Bundle
import android.os.Parcelable
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import app.logging.LogFacade
import navigation.ActionDirections2
import java.io.Serializable

public class ToServiceComposeScreen(
  public val servicePageRequest: ServicePageRequest,
) : ActionDirections2 {
  override fun toBundle(): Bundle = Bundle().apply {
    run {
      // Parcelable is checked first, so a class implementing both interfaces is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(ServicePageRequest::class.java))
          putParcelable("servicePageRequest", this@ToServiceComposeScreen.servicePageRequest as Parcelable?)
      else if (Serializable::class.java.isAssignableFrom(ServicePageRequest::class.java))
          putSerializable("servicePageRequest", this@ToServiceComposeScreen.servicePageRequest as Serializable?)
      else {
          // The return below leaves toBundle itself, because apply and run are inline, so the
          // caller gets an empty Bundle without the request or the false flag.
          LogFacade.error(
            "${ServicePageRequest::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
          return Bundle()
      }
    }
    putBoolean("shouldResolveServicePageRequest", false)
  }

  override fun getActionId(): kotlin.Int =
      R.id.action_serviceScreenResolver_to_serviceComposeScreen

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ToServiceComposeScreen

    return servicePageRequest == other.servicePageRequest
  }

  override fun hashCode(): kotlin.Int {
    var result = servicePageRequest.hashCode()
    // false.hashCode() is 1237, so the result is 31 times the request's hash plus 1237.
    result = 31 * result + false.hashCode()
    return result
  }

  public override fun toString(): kotlin.String =
      "ActionServiceScreenResolverToServiceComposeScreen(servicePageRequest=${servicePageRequest}, shouldResolveServicePageRequest=false)"
}
