package com.amazon.aws.console.mobile.firebase

import acma.AuthSessionManager
import app.analytics2.AnalyticsManager
import app.cookies.IdentityManager
import app.coroutines.DependencyProvider
import app.coroutines.SuspendTask
import app.notifications.DeviceRegistrar
import app.rating.SchedulerHolder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fennoria.store.FennoriaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import notifications2.NotificationRepository

/**
 * The push service the manifest registers (MESSAGING_EVENT), written from its callers
 * (ReceivedNotificationTask, NotificationPresenter, SuspendTask kind 0): each dependency is one of
 * DependencyProvider's indexes, resolved on first use.
 */
@Suppress("UNCHECKED_CAST")
class FirebaseNotificationService : FirebaseMessagingService() {
    val recorderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 0)) as Lazy<AnalyticsManager>
    val jsonLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 1)) as Lazy<Json>
    val apiClient = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2)) as Lazy<DeviceRegistrar>
    private val repositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 3)) as Lazy<NotificationRepository>
    val apiClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 4)) as Lazy<FennoriaStore>
    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 5)) as Lazy<AuthSessionManager>
    private val identityLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 6)) as Lazy<IdentityManager>
    val schedulerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 7)) as Lazy<SchedulerHolder>

    // The presenter's names for the same dependencies
    val metrics: AnalyticsManager by recorderLazy
    val notificationRepository: NotificationRepository by repositoryLazy
    val sessionRepository: AuthSessionManager by sessionLazy
    val identityManager: IdentityManager by identityLazy
    val notificationEventClient: DeviceRegistrar by apiClient

    // SuspendTask kind 0's name for the store that keeps the push token
    val tokenStore: Lazy<FennoriaStore> get() = apiClientLazy

    override fun onNewToken(token: String) {
        GlobalScope.launch(Dispatchers.IO) { SuspendTask(this@FirebaseNotificationService, token, 0).invoke(null) }
    }

    // Called on the messaging service's worker thread; the task hands the alert on to its own launch.
    override fun onMessageReceived(message: RemoteMessage) {
        runBlocking { ReceivedNotificationTask(this@FirebaseNotificationService, message).run() }
    }
}
