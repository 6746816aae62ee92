/*
 * Acts as a no-argument function that returns one dependency chosen by a fixed integer index. It
 * fetches that dependency from the container returned by KoinHolder.get() on each call. The index
 * is set once at construction, and every invocation resolves again, so the result is whatever that
 * container supplies at call time. Callers must know which index maps to which type, since the
 * return type is Any? and must be cast.
 */
package analytics

import android.content.Context
import app.cloudwatch.alarms.AlarmsService
import app.cookies.IdentityResolver
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.deeplink.resolver.AsyncOperations
import app.navigation.NavigationViewModel
import app.notifications.SyncRunner
import app.region2.RegionProvider
import app.text2.StringPair
import app.util.KoinHolder
import acma.HttpRequests
import notifications2.NotificationRepository
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import org.koin.core.component.KoinComponent
import ru.d_2

class DependencyProvider(component: KoinComponent, private val index: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        // Several indices resolve the same type: 0, 8, 15 and 26 all give EventRecorder. Any index
        // outside 0 to 28, negative ones included, falls through to NavigationViewModel.
        return when(index) {
            0 -> KoinHolder.get().get<EventRecorder>()
            1 -> KoinHolder.get().get<d_2>()
            2 -> KoinHolder.get().get<IdentityResolver>()
            3 -> KoinHolder.get().get<SyncRunner>()
            4 -> KoinHolder.get().get<AwsConfigStore>()
            5 -> KoinHolder.get().get<RegionProvider>()
            6 -> KoinHolder.get().get<NotificationsDatabase>()
            7 -> KoinHolder.get().get<NotificationRepository>()
            8 -> KoinHolder.get().get<EventRecorder>()
            9 -> KoinHolder.get().get<AppConfiguration>()
            10 -> KoinHolder.get().get<d_2>()
            11 -> KoinHolder.get().get<AwsConfigStore>()
            12 -> KoinHolder.get().get<RegionProvider>()
            13 -> KoinHolder.get().get<AlarmsService>()
            14 -> KoinHolder.get().get<HttpRequests>()
            15 -> KoinHolder.get().get<EventRecorder>()
            16 -> KoinHolder.get().get<d_2>()
            17 -> KoinHolder.get().get<RegionProvider>()
            18 -> KoinHolder.get().get<AsyncOperations>()
            19 -> KoinHolder.get().get<AwsConfigStore>()
            20 -> KoinHolder.get().get<AwsConfigStore>()
            21 -> KoinHolder.get().get<HttpRequests>()
            22 -> KoinHolder.get().get<AwsConsoleUrls>()
            23 -> KoinHolder.get().get<StringPair>()
            24 -> KoinHolder.get().get<IdentityResolver>()
            25 -> KoinHolder.get().get<RegionProvider>()
            26 -> KoinHolder.get().get<EventRecorder>()
            27 -> KoinHolder.get().get<Context>()
            28 -> KoinHolder.get().get<d_2>()
            else -> KoinHolder.get().get<NavigationViewModel>()
        }
    }
}
