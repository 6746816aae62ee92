/*
 * Decides which notifications screen this tab shows. onCreate first handles navigation arguments:
 * a service page request wins, and otherwise a web URL is emitted as an internal-browser action.
 * It then reads push deep-link extras and keeps an event ARN and event type for later. onResume
 * acts only when a push provider is present and not UNSUPPORTED. In that case it opens a pending
 * notification's page, or else loads stored notifications on the IO context and routes to the
 * opt-in, empty or list screen. Without such a provider it shows the push-unavailable screen. The
 * notificationType and pending fields carry state from onCreate to onResume.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen

import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import androidx.navigation.fragment.navArgs
import app.bootstrap.ConsoleActionViewModel
import org.koin.android.ext.android.get
import androidx.navigation.ActionOnlyNavDirections
import app.coroutines2.NotificationsTabScreenArgs
import app.coroutines4.CoroutineContexts
import app.di.NotificationsRequests
import app.di.NotificationsViewModel as NotificationsScreen
import app.di.NotificationsTabNavigator
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import app.metadata.MetadataViewModel
import navigation.NavigationHolder
import app.notifications2.NotificationEventType
import app.notifications2.EventTypeParser
import app.notify.NotificationType
import app.push.PushProviderManager
import app.push.ProviderState
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType as OpenUrlType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import analytics.MetricsListener
import analytics.MetricParameter as TrackEvent
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import androidx.room.util.performSuspending
import app.notifications.db.NotificationQueryAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications2.NotificationRepository

class NotificationsTabScreenResolver :
    NotificationsScreen(R.layout.resolver_notifications_tab_screen) {
    private val sessionViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<IdentityManager>()
    }
    /**
     * NONE does no locking. screenViewModel is first read on the main thread at
     * onNotificationOpened, before the IO coroutine that calls markAsRead reads it.
     */
    private val screenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<MetadataViewModel>()
    }
    private val analyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MetricsListener>()
    }
    private val pushCapabilities by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PushProviderManager>()
    }
    private val consoleActionProvider by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<ConsoleActionViewModel>()
    }
    private val args: NotificationsTabScreenArgs by navArgs()
    override fun isRefreshEnabled(): Boolean = false
    /**
     * Stays None when there is no acmaAction extra, so onResume goes straight to loading the list.
     */
    private var notificationType: NotificationType = NotificationType.None
    /**
     * Kept until a notification page is opened, then cleared in onResume.
     */
    private var pendingEventArn: String? = null
    private var pendingNotificationType: NotificationEventType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if we have a {service}/{resource} to handle
        args.servicePageRequest?.let {
            // webURL is only looked at when there is no service page request.
            NotificationsTabNavigator.openServicePage(createPresenter(), it)
        } ?: run {
            // Is this an URL to open?
            args.webURL?.let {url ->
                val browserEmitter = consoleActionProvider.browserEvents
                // Emitted paired with null, as an action to open the URL in the internal browser.
                val action = OpenUrlAction(url, OpenUrlType.INTERNAL_BROWSER, false, null)
                browserEmitter.emit(
                    Pair(action, null)
                )
            }
        }

        // Check for incoming Push Notification data
        val activity = activity
        val activityIntent = activity?.intent
        // Both the activity and its intent must be non-null, otherwise no push data is read.
        val deepLinkExtras = if (activity != null && activityIntent != null) {
            NavigationHolder.getDeepLinkExtras(activityIntent)
        } else {
            null
        }

        // handle general notifications actions
        if (deepLinkExtras != null) {
            val acmaAction = deepLinkExtras.getString("acmaAction")
            if (acmaAction != null) {
                notificationType = NotificationType.Companion.fromName(acmaAction)
                when (notificationType) {
                    NotificationType.ViewNotification -> {
                        deepLinkExtras.getString("notificationEventArn")?.let {
                            pendingEventArn = it
                        }
                        deepLinkExtras.getString("type")?.let { eventType ->
                            EventTypeParser.parse(eventType).let {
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
        // A null provider counts as unavailable, the same as an UNSUPPORTED one.
        val isNotificationsProviderAvailable =
            activeProvider != null && activeProvider.state != ProviderState.UNSUPPORTED
        if (isNotificationsProviderAvailable) {
            when (notificationType) {
                NotificationType.ViewNotification -> {
                    val eventArn = pendingEventArn
                    // With no ARN, control falls through to the list loading below.
                    if (eventArn != null) {
                        val eventType = pendingNotificationType

                        // If the ARN is set but the type is null, the return below still runs, so
                        // no list is loaded and the pending values stay.
                        if (eventType != null) {
                            screenViewModel.onNotificationOpened()
                            // The update is launched and not awaited, so navigation goes ahead at
                            // once.
                            CoroutineContexts.ioContext.launch {
                                screenViewModel.markAsRead(eventArn)
                            }
                            analyticsTracker.onMetric(
                                TrackEvent("pn_pushnotif_ne_details", 0, 2,
                                    sessionViewModel.deviceIdentityArn)
                            )

                            // Clear the new notification indicator for this identity
                            sessionViewModel.deviceIdentityArn?.let {
                                // The key is "blue_dot_" followed by the identity ARN. An ARN "x"
                                // clears "blue_dot_x", and with no identity nothing is written.
                                val prefs = requireContext().applicationContext
                                    .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                                prefs.edit { putBoolean("blue_dot_$it", false).apply() }
                            }

                            val presenter = createPresenter()
                            val request = NotificationsRequests.buildNotificationsRequest(eventArn, eventType)
                            NotificationsTabNavigator.openServicePage(presenter, request)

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
            val identityArn = sessionViewModel.deviceIdentityArn
            // With no identity, the opt-in screen is shown and no load is started.
            if (identityArn == null) {
                onSignedOut()
                return
            }
            // Started LAZY so the completion handler is attached before the body can run.
            val task = CoroutineContexts.ioContext.launch(start = CoroutineStart.LAZY) {
                loadNotifications(identityArn, onSignedOut, onLoaded, onFinished)
            }
            // The handler fires on every completion, including failure or cancellation. It runs
            // hideProgress on the UI thread only if an activity exists and the fragment is still
            // added.
            task.invokeOnCompletion { activity?.runOnUiThread { if (isAdded) onFinished() } }
            task.start()
        } else {
            // Show a fallback screen if push is not supported
            val presenter = createPresenter()
            // The isCurrent check keeps the same destination from being pushed twice.
            if (!presenter.getPresenter().isCurrent(R.id.pushServicesUnavailableScreen)) {
                presenter.navigate(
                    ActionOnlyNavDirections(R.id.action_notificationsTabScreenResolver_to_pushServicesUnavailableScreen)
                )
            }
        }
    }

    // Reads the device identity's stored notifications: none opens the empty centre, some the
    // list; an identity that changed while loading counts as signed out.
    private suspend fun loadNotifications(
        identityArn: String,
        onSignedOut: () -> Unit,
        onLoaded: () -> Unit,
        onFinished: () -> Unit
    ) {
        val store = get<NotificationRepository>()
        // Runs the query against the notification DAO's database and treats the result as a list.
        val notifications = performSuspending(store.notificationDao.database, true, false) {
            NotificationQueryAction(identityArn, 12).invoke(it) as List<*>
        }
        // Navigation needs the main thread. A fragment that was detached during the load does
        // nothing.
        withContext(Dispatchers.Main) {
            if (!isAdded) return@withContext
            when {
                // The identity is checked again after the load, so a change counts as signed out
                // even if notifications were found.
                sessionViewModel.deviceIdentityArn != identityArn -> onSignedOut()
                notifications.isEmpty() -> NotificationsTabNavigator.navigateToEmptyCenter(createPresenter())
                else -> onLoaded()
            }
        }
    }

    // No device identity: the opt-in screen, unless it is already on top.
    private fun showSignedOut() {
        val holder = createPresenter()
        if (!holder.getPresenter().isCurrent(R.id.notificationsOptInScreen)) {
            holder.navigate(ActionOnlyNavDirections(R.id.action_notificationsTabScreenResolver_to_notificationsOptInScreen))
        }
    }

    private fun showNotificationsList() {
        NotificationsTabNavigator.navigateToCenterScreen(createPresenter())
    }

    private fun hideProgress() {
        // Called from the load task's completion handler, so loading is turned off whether the
        // load succeeded or not.
        createPresenter().getPresenter().setLoading(false)
    }
}
