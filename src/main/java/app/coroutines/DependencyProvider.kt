/*
 * Supplies dependencies on request: each instance is bound to one fixed index, and calling it
 * looks up the matching type in the container returned by KoinHolder.get() and hands it back as
 * Any, so callers must cast the result.
 */
package app.coroutines

import acma.AuthSessionManager
import analytics.EventRecorder
import app.cookies.IdentityResolver
import app.notifications.SyncRunner
import app.rating.SchedulerHolder
import com.amazon.aws.console.mobile.firebase.FirebaseNotificationService
import fennoria.store.ApiClient
import notifications2.NotificationRepository
import kotlinx.serialization.json.Json
import app.util.KoinHolder

class DependencyProvider(
    @JvmField val service: FirebaseNotificationService,
    @JvmField val index: Int) : () -> Any {

    // Resolves the dependency selected by index from the service's scope
    override fun invoke(): Any = when (index) {
        // Indices 0 through 6 each select one type; any other index, including negative values or
        // 8, falls through to SchedulerHolder.
        0 -> KoinHolder.get().get<Any>(EventRecorder::class, null, null)
        1 -> KoinHolder.get().get<Any>(Json::class, null, null)
        2 -> KoinHolder.get().get<Any>(SyncRunner::class, null, null)
        3 -> KoinHolder.get().get<Any>(NotificationRepository::class, null, null)
        4 -> KoinHolder.get().get<Any>(ApiClient::class, null, null)
        5 -> KoinHolder.get().get<Any>(AuthSessionManager::class, null, null)
        6 -> KoinHolder.get().get<Any>(IdentityResolver::class, null, null)
        else -> KoinHolder.get().get<Any>(SchedulerHolder::class, null, null)
    }
}
