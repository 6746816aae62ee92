package app.bootstrap

import app.notify.SingleEventViewModel
import android.content.Context
import app.util.KoinHolder
import app.featureflags.FeatureFlagsFetcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import analytics.EventRecorder
import analytics.MetricsListener

/**
 * Maps a [ServicePageRequest] to the fragment that displays it.
 */
object ServicePageRouter : KoinComponent, CoroutineScope by MainScope() {

    /**
     * Screen names mapped to the service key each one belongs to.
     */
    private val routes = mapOf(
        "ConfigurationsCenterScreen" to "notifications",
        "CostExplorerV2Fragment" to "costManagement",
        "BillsFragment" to "costManagement",
        "CloudWatchAlarmsFragment" to "cloudWatch",
        "CloudWatchAlarmDetailsFragment" to "cloudWatch",
        "CloudWatchCompositeAlarmFragment" to "cloudWatch",
        "CloudWatchMetricAlarmFragment" to "cloudWatch",
        "NotificationsCenterEmptyScreen" to "notifications",  // NotificationsCenterEmptyScreen.TAG
        "NotificationsCenterScreen" to "notifications",  // NotificationsCenterScreen.TAG
        "NotificationsOptInScreen" to "notifications",  // NotificationsOptInScreen.TAG
        "LogEventFragment" to "events/list",
        "LogsInsightsFragment" to "logsInsights"
    )

    private val analytics = SingleEventViewModel()
    private val logger: EventRecorder by lazy { get() }
    @JvmField val navigator: Lazy<MetricsListener> = lazy { get<MetricsListener>() }
    private val featureFlags: FeatureFlagsFetcher by lazy { get() }

    fun launchNotification(context: Context, url: String, dismiss: Boolean?) {
        // The empty handler swallows any failure from opening the notification so it does not
        // crash the main scope.
        launch(CoroutineExceptionHandler { _, _ -> }) { openNotification(url, dismiss, context) }
    }

    // Declared by no file and nothing tells more: the screen's route (its service key, or the name itself) is recorded.
    private fun openNotification(url: String, dismiss: Boolean?, context: Context) {
        analytics.emit(routes[url] ?: url)
    }

    /**
     * Dependencies resolve through the shared holder rather than the global Koin context.
     */
    override fun getKoin(): Koin = KoinHolder.koin()
}
