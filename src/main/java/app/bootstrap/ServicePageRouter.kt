/*
 * Picks and configures the fragment for a service page request, and records which screen a
 * notification opens. createPage first sends webconsole requests to a web view, then matches
 * CloudWatch resources against a fixed set of paths. For those it pulls names, alarm states and
 * regions from the request's custom data or its encoded SDK parameters. Anything unmatched goes to
 * the services page. Metrics go through the Koin-resolved recorder, and dashboard recording runs
 * on the object's MainScope without holding up the returned fragment.
 */
package app.bootstrap

import app.notify.SingleEventViewModel
import android.content.Context
import app.util.KoinHolder
import app.featureflags.FeatureFlagsFetcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import analytics.MetricParameter
import app.cloudwatch.nav.recordDashboard
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import analytics.EventRecorder
import analytics.MetricsListener
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.base_ui.WebViewFragment as WebConsoleFragment
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogEventFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment
import app.logging.LogFacade as DebugLog
import analytics.CloudWatchMetric
import util.stringOrNull
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmDetailsFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment as MetricAlarmDetailFragment
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import app.parser.ArnParser
import util.jsonArrayOrNull
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.PathSegment
import extensions.decodeOrNull
import extensions.decodeStringOrNull
import jsonpath.valueAt
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
// The classic page (services.ServicesFragment = app/navigation2's, pending) is not built: both fallbacks open the compose page.
import app.cloudwatch.nav.ServicesFragment as ModernServicesFragment
import app.cloudwatch.nav.ServicesFragment

/**
 * Maps a [ServicePageRequest] to the fragment that displays it.
 */
object ServicePageRouter : KoinComponent, CoroutineScope by MainScope() {

    /**
     * Keys are screen names and values are the service keys emitted for them; a name missing from
     * the table is emitted unchanged, so a new screen needs an entry here to be grouped under its
     * service.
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

    /**
     * Created once with the object and shared by every notification launch; openNotification emits
     * into it.
     */
    private val analytics = SingleEventViewModel()
    /**
     * Resolved on first use through getKoin below, so the container returned by KoinHolder must be
     * ready before the first metric is recorded.
     */
    private val logger: EventRecorder by lazy { get() }
    /**
     * Exposed as a plain Lazy field so Java callers can read it; the listener is fetched from Koin
     * only when value is first read.
     */
    @JvmField val navigator: Lazy<MetricsListener> = lazy { get<MetricsListener>() }
    private val featureFlags: FeatureFlagsFetcher by lazy { get() }

    fun createPage(
        /**
         * Request naming the service and resource to display
         */
        serviceRequest: ServicePageRequest,
        /**
         * JSON deserializer
         */
        json: Json

    ): Fragment {

        // Read once per call, before any route is chosen, so both fallbacks below see the same
        // value within one call.
        val layoutModernizationEnabled =
            featureFlags.isEnabled("layout-modernization-3-17-1")

        DebugLog.log()

        // Checked before the CloudWatch branch, so a webconsole endpoint wins for every service,
        // cloudWatch included.
        if (serviceRequest.viewEndpoint == "webconsole")
            return WebConsoleFragment().apply {
                arguments = Bundle().apply {
                    // The service and resource become path segments as they are, so a resource of
                    // "alarms/list" adds two segments.
                    putString("url", "https://console.aws.amazon.com/${serviceRequest.service}/${serviceRequest.resource}")
                }
            }

        // CloudWatch Routing
        if ((serviceRequest.service == "cloudWatch" || serviceRequest.service == "cloudWatchWebView") &&
            serviceRequest.resource != "list"
        ) with(serviceRequest) {

            // Only the resources below are handled; any other resource, like the excluded "list",
            // leaves the with block and reaches the services page at the end.
            when (resource) {

                "events/list" -> {

                    // Both names come from targetCustomData; a missing key leaves the name null.
                    val logGroupName = pageRequestCustomData?.targetCustomData?.get("logGroupName")?.stringOrNull()

                    val logStreamName = pageRequestCustomData?.targetCustomData?.get("logStreamName")?.stringOrNull()

                    // A log group is required; the stream is optional and only added when present,
                    // so the fragment sees no logStreamName key rather than a null one.
                    return if (logGroupName != null)
                        LogEventFragment().apply {
                            arguments = Bundle().apply {
                                putString("logGroupName", logGroupName)
                                if (logStreamName != null) putString("logStreamName", logStreamName)
                            }
                        }
                    else {

                        // Reached only with a null group, so the detail always reads
                        // "logGroupName: null, logStreamName: …".
                        logger.recordEvents(listOf(
                            CloudWatchMetric(
                                metric = EMFMetric("ui_log_events_nav_f"),
                                detail = "logGroupName: $logGroupName, logStreamName: $logStreamName")
                        ))

                        DebugLog.log()

                        // Without a log group the generic services page is shown
                        if (layoutModernizationEnabled) {
                            ModernServicesFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("serviceRequest", serviceRequest)
                                }
                            }

                        } else {
                            ServicesFragment().apply {
                                arguments = Bundle().apply { putParcelable("serviceRequest", serviceRequest) }
                            }
                        }
                    }
                }

                "logsInsights" -> return LogsInsightsFragment().apply {

                    // The insights screen takes no request data, only an empty argument bundle.
                    arguments = Bundle()
                }
                "alarms/list" -> {

                    // These defaults hold when the args path yields nothing or the decoded args
                    // have no stateValue key.
                    var alarmType = CloudWatchAlarmsType.All
                    var alarmNamespace: String? = null

                    // args is a JSON object stored as a string inside parameters.sdk, so it is
                    // decoded twice; for example args "{\"stateValue\":\"ALARM\"}" sets InAlarm.
                    dataParameters.decodeOrNull().valueAt(
                        ConditionPath.ArrayPath(listOf(
                            PathSegment.StringSegment("parameters"),
                            PathSegment.StringSegment("sdk"),
                            PathSegment.StringSegment("args")))
                    )?.stringOrNull()?.let { json.decodeStringOrNull(JsonObject.serializer(), it) }
                        ?.takeIf { "stateValue" in it }?.let {

                            when (it["stateValue"]?.stringOrNull()) {

                                "ALARM" -> alarmType = CloudWatchAlarmsType.InAlarm
                                "INSUFFICIENT_DATA" -> alarmType = CloudWatchAlarmsType.Insufficient

                                // Any other state keeps All
                            }
                        }

                    // The namespace is optional; when absent the bundle stores null under
                    // alarmNamespace.
                    dataParameters.decodeOrNull().valueAt(
                        ConditionPath.ArrayPath(listOf(
                            PathSegment.StringSegment("parameters"),
                            PathSegment.StringSegment("sdk"),
                            PathSegment.StringSegment("alarmNamespace")))
                    )?.stringOrNull()?.let { alarmNamespace = it }

                    return CloudWatchAlarmListScreen().apply {
                        arguments = Bundle().apply {
                            putString("type", alarmType.toString())
                            putString("alarmNamespace", alarmNamespace)
                        }
                    }
                }
                "dashboard/resource" -> {

                    val targetCustomData = pageRequestCustomData?.targetCustomData

                    // A missing name is counted as a launch error and replaced by an empty string,
                    // so the dashboard screen still opens.
                    val dashboardName = targetCustomData?.get("dashboardName")?.stringOrNull() ?: run {
                        logger.recordMessage(MetricParameter("ui_cwd_launch_error", 1, null))
                        ""
                    }

                    // Runs only when an ARN is present; it is launched on the IO dispatcher within
                    // this object's MainScope and not awaited, so the fragment is returned before
                    // recording finishes.
                    targetCustomData?.get("dashboardArn")?.stringOrNull()?.let { dashArn ->
                        launch(Dispatchers.IO) { recordDashboard(dashArn, dashboardName) }
                    }

                    // Counted for every dashboard navigation, including ones that fell back to an
                    // empty name.
                    logger.recordMessage(MetricParameter("ui_srv_t_cwd", 1, null))

                    return com.amazon.aws.console.mobile.ui.cloudwatch.dashboard.CloudWatchDashboardScreen().apply {
                        arguments = Bundle().apply {
                            putString("dashboardName", dashboardName)
                        }
                    }
                }
                "alarm/details" -> {

                    // Stays empty when targetCustomData has no alarm entry.
                    var alarm = ""

                    pageRequestCustomData?.targetCustomData?.get("alarm")?.stringOrNull()?.let {

                        alarm = it
                    }

                    return CloudWatchAlarmDetailsFragment().apply {

                        arguments = Bundle().apply { putString("alarm", alarm) }
                    }
                }

                "alarm/resource" -> {

                    var alarm = ""
                    var region: String? = null

                    // alarmName inside the decoded args is an array and only its first entry is
                    // used, e.g. "{\"alarmName\":[\"cpu-high\",\"disk\"]}" gives "cpu-high".
                    dataParameters.decodeOrNull().valueAt(
                        ConditionPath.ArrayPath(listOf(
                            PathSegment.StringSegment("parameters"),
                            PathSegment.StringSegment("sdk"),
                            PathSegment.StringSegment("args")))
                    )?.stringOrNull()?.let { json.decodeStringOrNull(JsonObject.serializer(), it) }
                        ?.get("alarmName")?.jsonArrayOrNull()?.firstOrNull()?.stringOrNull()?.let {

                            alarm = it
                        }

                    // Region comes from dataRequestCustomData, not targetCustomData, and stays
                    // null if absent.
                    pageRequestCustomData?.dataRequestCustomData?.get("region")?.stringOrNull()?.let {

                        region = it
                    }

                    return MetricAlarmDetailFragment().apply {

                        arguments = Bundle().apply {

                            putString("alarmName", alarm)
                            putString("region", region)
                            putBoolean("blockResourceNavigation", false)
                        }
                    }
                }

                "compositeChildAlarms/resource" -> {

                    // The alarm element is turned back into JSON text and decoded as
                    // CWMetricAlarm; decodeFromString throws on text that does not fit that shape,
                    // and nothing here catches it.
                    val alarm = json.decodeFromString(
                        CWMetricAlarm.serializer(),
                        pageRequestCustomData?.targetCustomData?.get("alarm").toString()
                    )

                    // Prefers the request's region, otherwise the region parsed from the alarm
                    // ARN, parsing an empty string when the alarm has no ARN.
                    val region =
                        (pageRequestCustomData?.dataRequestCustomData?.get("region")?.stringOrNull() ?:
                        ArnParser.parse(alarm.alarmArn ?: "").region)

                    // The alarm is re-encoded because this factory takes its JSON text rather than
                    // the decoded object.
                    return MetricAlarmDetailFragment.createMetricAlarmFragment(json.encodeToString(CWMetricAlarm.serializer(), alarm), region, false)
                }
            }
        }

        // Reached by every request not returned above, including CloudWatch resources that match
        // no branch.
        DebugLog.log(serviceRequest.service, serviceRequest.resource)

        // Not handled, send the request to the services page
        return if (layoutModernizationEnabled) {
            ModernServicesFragment().apply {
                arguments = Bundle().apply { putParcelable("serviceRequest", serviceRequest) }
            }
        } else {
            ServicesFragment().apply {
                arguments = Bundle().apply { putParcelable("serviceRequest", serviceRequest) }
            }
        }
    }

    fun launchNotification(context: Context, url: String, dismiss: Boolean?) {
        // Runs on the object's MainScope; the empty handler discards any exception from
        // openNotification instead of passing it on.
        launch(CoroutineExceptionHandler { _, _ -> }) { openNotification(url, dismiss, context) }
    }

    // Declared by no file and nothing tells more: the screen's route (its service key, or the name itself) is recorded.
    private fun openNotification(url: String, dismiss: Boolean?, context: Context) {
        analytics.emit(routes[url] ?: url)
    }

    /**
     * Every get() in this object, the lazy fields included, resolves from the container held by
     * KoinHolder.
     */
    override fun getKoin(): Koin = KoinHolder.koin()
}
