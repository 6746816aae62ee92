package app.cloudwatch.nav

import androidx.lifecycle.ViewModel
import app.cloudwatch.alarms.ConsoleApi
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The alarm list screen's alarms (ui.cloudwatch.navgraph.CloudWatchAlarmListScreen), loaded through
 * the console repository's describeAlarms: one state filter, an optional namespace and search text.
 */
class CloudWatchAlarmsViewModel(private val repository: ConsoleApi) : ViewModel() {
    /** The last unsearched list per filter and namespace ([requestKey]); shown at once when that filter comes back. */
    val requestCache = mutableMapOf<String, List<CWMetricAlarm>>()

    private val alarmsFlow = MutableSharedFlow<List<CWMetricAlarm>>(replay = 1)

    /** Each fetched list, newest last; a new collector gets the latest one. */
    val alarms: SharedFlow<List<CWMetricAlarm>> = alarmsFlow

    /**
     * Fetches the alarms in [type]'s state (all states for All) within [namespace],
     * holding [query] (an emptied search field names none). A failed fetch is logged
     * and answers false, for the screen's fetch-failure message.
     */
    suspend fun fetchAlarms(type: CloudWatchAlarmsType, namespace: String?, query: String?): Boolean {
        val key = requestKey(type, namespace)
        val unsearched = query.isNullOrEmpty()
        if (unsearched) requestCache[key]?.let { alarmsFlow.emit(it) }
        try {
            val fetched = repository.getAlarms(type, query?.takeUnless { unsearched }, namespace, null, null).orEmpty()
            if (unsearched) requestCache[key] = fetched
            alarmsFlow.emit(fetched)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.e("CloudWatchAlarmsViewModel", "fetchAlarms failed: ${e.message}")
            return false
        }
        return true
    }

    companion object {
        fun requestKey(type: CloudWatchAlarmsType, namespace: String?): String = "${type.name}/${namespace.orEmpty()}"
    }
}
