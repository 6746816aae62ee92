package com.amazon.aws.console.mobile.tab.notifications.screen

import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import androidx.navigation.fragment.navArgs
import app.bootstrap.ConsoleActionViewModel
import app.coroutines2.NotificationsTabDependencyProvider
import app.coroutines2.NotificationsTabResolverDirections
import app.coroutines2.NotificationsTabScreenArgs
import app.coroutines4.CoroutineContexts
import app.di.NotificationsRequests
import app.di.NotificationsScreen
import app.di.NotificationsTabNavigator
import app.di.ScreenViewModelProvider
import app.metadata.MetadataViewModel
import navigation.NavigationHolder
import app.notifications2.NotificationEventType
import app.notify.NotificationType
import app.push.PushProviderManager
import app.push.ProviderState
import actions.OpenUrlType
import app.tasks.launchTask
import analytics.MetricsListener
import analytics.TrackEvent
import notifications3.SessionViewModel
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction

class NotificationsTabScreenResolver :
    NotificationsScreen(R.layout.resolver_notifications_tab_screen) {
    private val sessionViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NotificationsTabDependencyProvider<SessionViewModel>(this)
    }
    private val screenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ScreenViewModelProvider<MetadataViewModel>(this)
    }
    private val analyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NotificationsTabDependencyProvider<MetricsListener>(this)
    }
    private val pushCapabilities by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NotificationsTabDependencyProvider<PushProviderManager>(this)
    }
    private val consoleActionProvider by lazy(LazyThreadSafetyMode.NONE) {
        ScreenViewModelProvider<ConsoleActionViewModel>(this)
    }
    private val args: NotificationsTabScreenArgs by navArgs()
    override fun isRefreshEnabled(): Boolean = false
    private var notificationType: NotificationType = NotificationType.None
    private var pendingEventArn: String? = null
    private var pendingNotificationType: NotificationEventType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if we have a {service}/{resource} to handle
        args.servicePageRequest?.let {
            NotificationsTabNavigator.instance.openServicePage(createPresenter(), it)
        } ?: run {
            // Is this an URL to open?
            args.webURL?.let {url ->
                val browserEmitter = consoleActionProvider.browserEvents
                val action = OpenUrlAction {
                    this.url = url
                    type = OpenUrlType.INTERNAL_BROWSER
                }
                browserEmitter.emit(
                    Pair(action, null)
                )
            }
        }

        // Check for incoming Push Notification data
        val activity = activity
        val activityIntent = activity?.intent
        // Either value may be null when the fragment is not yet attached or has no intent; deep
        // link handling is then skipped.
        val deepLinkExtras = if (activity != null && activityIntent != null) {
            NavigationHolder.getDeepLinkExtras(activityIntent)
        } else {
            null
        }

        // handle general notifications actions
        if (deepLinkExtras != null) {
            val acmaAction = deepLinkExtras.getString("acmaAction")
            if (acmaAction != null) {
                notificationType = NotificationType.fromName(acmaAction)
                when (notificationType) {
                    NotificationType.ViewNotification -> {
                        deepLinkExtras.getString("notificationEventArn")?.let {
                            pendingEventArn = it
                        }
                        deepLinkExtras.getString("type")?.let { eventType ->
                            NotificationEventType.fromString(eventType).let {
                                pendingNotificationType = it
                            }
                        }

                        // Clear the deep link extras from the activity intent
                        activity?.intent?.removeExtra("android-support-nav:controller:deepLinkExtras")
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // load list and details only if a push notification provider is available
        val activeProvider = pushCapabilities.activeProvider
        // A provider that exists but reports UNSUPPORTED counts as unavailable, the same as having
        // no provider.
        val isNotificationsProviderAvailable =
            activeProvider != null && activeProvider.state != ProviderState.UNSUPPORTED
        if (isNotificationsProviderAvailable) {
            when (notificationType) {
                NotificationType.ViewNotification -> {
                    val eventArn = pendingEventArn
                    // With a pending ARN but no event type, nothing is opened and the method still
                    // returns, so the list is not loaded and the pending ARN is kept.
                    if (eventArn != null) {
                        val eventType = pendingNotificationType

                        if (eventType != null) {
                            screenViewModel.onNotificationOpened()
                            // Marking as read runs on the IO context and is not awaited, so the
                            // details page may open before the mark completes.
                            launchTask(CoroutineContexts.ioContext) {
                                screenViewModel.markAsRead(eventArn)
                            }
                            analyticsTracker.onMetric(
                                TrackEvent("pn_pushnotif_ne_details", 0, 2,
                                    sessionViewModel.getDeviceIdentityArn())
                            )

                            // Clear the new notification indicator for this identity
                            sessionViewModel.getDeviceIdentityArn()?.let {
                                val prefs = requireContext().applicationContext
                                    .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                                // The key is per identity, so the indicator is cleared only for
                                // the current device identity ARN.
                                prefs.edit { putBoolean("blue_dot_$it", false).apply() }
                            }

                            val presenter = createPresenter()
                            val request = NotificationsRequests.instance.buildNotificationsRequest(eventArn = eventArn, eventType = eventType)
                            NotificationsTabNavigator.instance.openServicePage(presenter, request)

                            // Clear state after successfully handling the notification
                            pendingEventArn = null
                            pendingNotificationType = null
                        }
                        return
                    }
                }
                else -> {}
            }

            // Load the notifications list for the current identity
            val onSignedOut: () -> Unit = { showSignedOut() }
            val onLoaded: () -> Unit = { showNotificationsList() }
            val onFinished: () -> Unit = { hideProgress() }
            val identityArn = sessionViewModel.getDeviceIdentityArn()
            // Without an identity ARN there is nothing to load; the signed-out view is shown and
            // no task is started.
            if (identityArn == null) {
                onSignedOut()
                return
            }
            val task = launchTask(CoroutineContexts.ioContext) {
                loadNotifications(identityArn, onSignedOut, onLoaded, onFinished)
            }
            // isAdded guards against touching the view after the fragment has been detached while
            // the load was running.
            task.onCompletion = { if (isAdded) onFinished() }
            // onCompletion is assigned before start so a fast-finishing task still runs it.
            task.start()
        } else {
            // Show a fallback screen if push is not supported
            val presenter = createPresenter()
            // Navigation is skipped when the unavailable screen is already in the graph's
            // destinations, which avoids pushing it again on every resume.
            if (!presenter.getPresenter().hasDestination(R.id.pushServicesUnavailableScreen)) {
                presenter.navigate(
                    NotificationsTabResolverDirections.actionNotificationsTabScreenResolverToPushServicesUnavailableScreen()
                )
            }
        }
    }
}
