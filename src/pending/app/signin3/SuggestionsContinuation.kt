/*
 * Dispatches on caseIndex to one of three suspend routines, casting the owner to the view model
 * type each routine expects. Index 0 records a sign-in message carrying a cached value, and index
 * 1 collects the stored URLs of federated identities and reports their count. Any other index
 * fills the notifications region list from the fetched hubs. An owner of the wrong type fails at
 * its cast with ClassCastException.
 */
package app.signin3

import androidx.lifecycle.ViewModel

import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType

import analytics.AnalyticsEvents
import app.analytics2.TrackEvent
import analytics.ViewName
import app.cookies.IdentityResolver
import notifications3.NotificationsViewModel
import fennoria.store.ApiClient
import sso.endpoint.SsoEndpoints

class SuggestionsContinuation(private val owner: ViewModel, private val caseIndex: Int) {

  /**
   * Each branch's routine returns Unit, so callers get no data back.
   */
  suspend operator fun invoke(): Any? = when (caseIndex) {
    0 -> runSignIn(owner as SignInViewModel)
    1 -> runQrScanner(owner as QrScannerViewModel)
    else -> runNotifications(owner as NotificationsViewModel)
  }

  private suspend fun runSignIn(vm: SignInViewModel) {
    vm.getAnalytics().recordMessage(
      TrackEvent(
        "ui_a_signIn",
        2,
        (vm.urlRepositoryLazy.value as ApiClient).loadCachedValue()
      )
    )
  }

  private suspend fun runQrScanner(vm: QrScannerViewModel) {
    val identities = (vm.identityManagerLazy.value as IdentityResolver).getIdentities()
    if (identities != null) {
      // Only federated identities are read. Each identity's URL comes from the cookie key made of
      // its ARN followed by "_url".
      for (identity in identities.filter { it.type == IdentityType.Federated }) {
        val store = vm.apiClientLazy.value as ApiClient
        val urlValue = store.getCookieValue(identity.arn + "_url")
        // Identities with no stored URL add nothing, and each stored URL is normalized before it
        // goes into the set.
        if (urlValue != null) {
          vm.federatedSet.add((vm.ssoEndpointsLazy.value as SsoEndpoints).normalizeUrl(urlValue))
        }
      }
    }

    // The set is never cleared here, so the reported size also counts entries left from earlier
    // calls. No event is sent while the set is empty.
    if (vm.federatedSet.isNotEmpty()) {
      val event = AnalyticsEvents.buildAccountEvent(
        ViewName.VIEW_FEDERATED_URL_SUGGESTIONS,
        vm.federatedSet.size.toString(),
        IdentityType.Federated.toString()
      )
      vm.getAnalytics().trackEvent(event)
    }
  }

  private suspend fun runNotifications(vm: NotificationsViewModel) {
    val repo = vm.getRepository()
    val result = repo.fetchNotificationHubs()
    val hubs = result.first

    // Only the second status lists the hubs' own regions; the others add a fixed label.
    when (result.second.ordinal) {
      0 -> {
        vm.requestConfigurationState.add("US East (N. Virginia)")
        return
      }
      1 -> {}
      else -> {
        vm.requestConfigurationState.add("Account default")
        return
      }
    }

    // A null hub list leaves the state unchanged.
    if (hubs != null) {
      for (hub in hubs) {
        // Hubs whose region does not resolve are skipped.
        val region = vm.resolveRegion(hub.notificationHubRegion)
        if (region != null) {
          vm.requestConfigurationState.add(region)
        }
      }
    }
  }
}
