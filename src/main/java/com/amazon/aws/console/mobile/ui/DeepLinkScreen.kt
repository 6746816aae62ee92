/*
 * Entry screen for deep links: when its view is created, it inspects the hosting activity's intent
 * and decides where the app goes next. A Navigation deep link whose action is ViewNotification
 * queues a move to the notifications tab and may switch identity. A universal link is passed to
 * DeepLinkViewModel to be resolved, and anything else navigates up. Intent extras are removed once
 * they are handled, and navigationBusy is set on both deep link paths. Resolved destinations come
 * back through deepLinkViewModel.events and are forwarded to the shared NavigationViewModel.
 */
package com.amazon.aws.console.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventRecorder
import androidx.navigation.fragment.findNavController
import com.amazon.aws.console.mobile.R
import app.ui2.BaseFragment
import notifications.NotificationsViewModel
import databinding.DeepLinkScreenBinding
import navigation.NavigationHolder
import app.notify.NotificationType as LaunchAction
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import app.navigation.NavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.signin3.SignInViewModel
import app.navigation.NavOptions
import app.navigation2.DeepLinkViewModel
import androidx.navigation.NavDirections
import navigation.ActionDirections2
import navigation.toNavDirections
import com.amazon.aws.console.mobile.ui.cloudwatch.dashboard.collectFlow

class DeepLinkScreen : BaseFragment() {

    private val accountViewModel: SignInViewModel by inject()

    private val notificationViewModel: NotificationsViewModel by inject()

    private val analyticsTracker: EventRecorder by inject()

    private val navController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        findNavController()
    }

    private val navigationHost: NavigationViewModel by inject()

    /**
     * Obtained through Koin's viewModel delegate and tied to this fragment, whereas the other
     * dependencies come from inject().
     */
    private val deepLinkViewModel: DeepLinkViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DeepLinkScreenBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched through a navigation graph deep link
        if (activity?.intent?.extras?.containsKey("android-support-nav:controller:deepLinkIds") == true) {
            // The Navigation library stores the link's arguments in this bundle; if it is absent,
            // nothing below runs.
            val deepLinkExtras =
                activity?.intent?.extras?.getBundle("android-support-nav:controller:deepLinkExtras")
            if (deepLinkExtras != null) {
                val launchAction = deepLinkExtras.getString("acmaAction", null)
                // Only the ViewNotification action is handled; any other or missing acmaAction
                // value leaves the intent untouched.
                if (launchAction != null && LaunchAction.Companion.fromName(launchAction) == LaunchAction.ViewNotification) {
                    accountViewModel.pendingRedirect = false
                    navigationHost.navigationBusy =
                        true // Prevent the Home Screen from navigating elsewhere

                    // Consume the deep link ids and queue the navigation to the notifications tab
                    val intent = activity?.intent
                    val notificationAction = intent?.extras
                        ?.getBundle("android-support-nav:controller:deepLinkExtras")
                        ?.getString("acmaAction", null)
                    if (intent != null && notificationAction != null) {
                        when (LaunchAction.Companion.fromName(notificationAction)) {
                            LaunchAction.ViewNotification -> {
                                // Once the ids are removed, a later onViewCreated on the same
                                // intent no longer takes this branch.
                                intent.removeExtra("android-support-nav:controller:deepLinkIds")
                                ((NavigationHolder.`deepLinkFlagLazy$delegate` as Lazy<*>).value as NavigationViewModel).pendingRequest = NavigationRequest(
                                    NavigationAction.NAVIGATE,
                                    R.id.action_global_tab_notifications_from_dashboard,
                                    null,
                                    null,
                                    0, null, 32
                                )
                            }

                            else -> {
                            }
                        }
                    }

                    // Switches to the identity carried by the notification when it differs from the current one
                    accountViewModel.switchIdentityIfNeeded(deepLinkExtras) { identityChanged ->
                        // analyticsTracker.recordNotificationOpened(deepLinkExtras, identityChanged): another version's metrics, pending
                    }
                }
            }
        } else {
            // Universal links are read under acmaUniversalLink from the extras that
            // NavigationHolder.getDeepLinkExtras returns.
            if (activity?.intent?.let { intent -> NavigationHolder.getDeepLinkExtras(intent) }
                    ?.containsKey("acmaUniversalLink") == true
            ) {
                val appLink = activity?.intent?.let { intent ->
                    NavigationHolder.getDeepLinkExtras(intent)?.getString("acmaUniversalLink")
                }

                if (appLink != null) {
                    deepLinkViewModel.resolveUniversalLink(appLink)
                    navigationHost.navigationBusy =
                        true // Prevent the Home Screen from navigating elsewhere
                    // Dropping the extras stops the same link from being resolved again if the
                    // view is recreated.
                    activity?.intent?.removeExtra("android-support-nav:controller:deepLinkExtras")
                }
            } else {
                // With no link to handle, go back up first, then clear any queued request.
                navigationHost.navigate(NavigationRequest(NavigationAction.NAVIGATE_UP, 0, null, null, 0, null, 62))
                navigationHost.pendingRequest = null
                activity?.intent?.removeExtra("android-support-nav:controller:deepLinkExtras")
            }
        }

        // Each event is either an ActionDirections2, converted with toNavDirections, or must
        // already be a NavDirections; anything else makes the cast throw ClassCastException. The
        // event's action id and arguments are wrapped in a NAVIGATE request.
        collectFlow(this, deepLinkViewModel.events) { val directions = (it as? ActionDirections2)?.toNavDirections() ?: it as NavDirections
            navigationHost.navigate(NavigationRequest(NavigationAction.NAVIGATE, directions.actionId, NavOptions(R.id.deepLinkScreen, true), directions.arguments, 0, null, 32)) }
    }

    companion object
}
