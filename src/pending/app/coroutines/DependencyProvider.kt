package app.coroutines

import acma.AuthSessionManager
import analytics.EventRecorder
import app.cookies.IdentityResolver
import app.notifications.SyncRunner
import app.rating.SchedulerHolder
import com.amazon.aws.console.mobile.firebase.FirebaseNotificationService
import fennoria.store.ApiClient
import notifications2.NotificationRepository
import ru.d_2

/**
 * Each instance serves exactly one dependency, chosen by index when it is built; the index never
 * changes afterwards.
 */
class DependencyProvider(
    @JvmField val service: FirebaseNotificationService,
    @JvmField val index: Int) : xs.a_2<Any> {

    // Resolves the dependency selected by index from the service's scope
    override fun invoke(): Any = when (index) {
        0 -> sj.c.b(service).c(EventRecorder::class, null, null)
        1 -> sj.c.b(service).c(d_2::class, null, null)
        2 -> sj.c.b(service).c(SyncRunner::class, null, null)
        3 -> sj.c.b(service).c(NotificationRepository::class, null, null)
        4 -> sj.c.b(service).c(ApiClient::class, null, null)
        5 -> sj.c.b(service).c(AuthSessionManager::class, null, null)
        // Any index other than 0 to 6, including negative ones, falls through to SchedulerHolder
        // rather than failing.
        6 -> sj.c.b(service).c(IdentityResolver::class, null, null)
        else -> sj.c.b(service).c(SchedulerHolder::class, null, null)
    }
}
