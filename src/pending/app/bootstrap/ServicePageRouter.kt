package app.bootstrap

import alarms.MetricAlarmDetailFragment
import app.notify.SingleEventViewModel
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.parser.ArnParser
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.base_ui.WebConsoleFragment
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInScreen
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmDetailsFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogEventFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.PathSegment
import app.util.KoinHolder
import common.decodeFromStringOrNull
import common.jsonArrayOrNull
import common.stringOrNull
import common.toJsonElement
import app.featureflags.FeatureFlagsFetcher
import jsonpath.getAtPath
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import logging.DebugLog
import metrics.CountMetric
import metrics.EventRecorderLookup
import analytics.MetricParameter
import modernization.ModernServicesFragment
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import serde.NahualJson
import services.ServicesFragment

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
        NotificationsCenterEmptyScreen.TAG to "notifications",
        NotificationsCenterScreen.TAG to "notifications",
        NotificationsOptInScreen.TAG to "notifications",
        "LogEventFragment" to "events/list",
        "LogsInsightsFragment" to "logsInsights"
    )

    private val analytics = SingleEventViewModel()
    private val logger: EventRecorder by lazy { get() }
    private val navigator: EventsLookup by lazy { get() }
    private val metricsRecorder: EventRecorderLookup by lazy { get() }
    private val featureFlags: FeatureFlagsFetcher by lazy { get() }
    private val sessionStore: SessionStoreLookup by lazy { get() }

    fun createPage(
        /**
         * Request naming the service and resource to display
         */
        serviceRequest: ServicePageRequest,
        /**
         * JSON deserializer
         */
        json: NahualJson

    ): Fragment {

        // Read once per call so the fallback branches all agree on which services page to show.
        val layoutModernizationEnabled =
            featureFlags.isEnabled("layout-modernization-3-17-1")

        DebugLog.log()

        // The webconsole endpoint is checked before any service routing, so it wins even for
        // CloudWatch requests and builds the URL from the raw service and resource strings.
        if (serviceRequest.viewEndpoint == "webconsole")
            return WebConsoleFragment().apply {
                arguments = Bundle().apply {
                    putString("url", "https://console.aws.amazon.com/${serviceRequest.service}/${serviceRequest.resource}")
                }
            }

        // CloudWatch Routing
        if ((serviceRequest.service == "cloudWatch" || serviceRequest.service == "cloudWatchWebView") &&
            serviceRequest.resource != "list"
        ) with(serviceRequest) {

            // Resources not matched here fall through to the generic services page below.
            when (resource) {

                "alarm/details" -> {

                    var alarm = ""

                    pageRequestCustomData?.targetCustomData?.get("alarm")?.stringOrNull()?.let {

                        alarm = it
                    }

                    return CloudWatchAlarmDetailsFragment().apply {

                        arguments = Bundle().apply { putString("alarm", alarm) }
                    }
                }

                "events/list" -> {

                    val logGroupName = pageRequestCustomData?.targetCustomData?.get("logGroupName")?.stringOrNull()

                    val logStreamName = pageRequestCustomData?.targetCustomData?.get("logStreamName")?.stringOrNull()

                    // A log stream is optional, but a log group is required to open the event
                    // view; without it the failure is recorded and the generic services page is
                    // returned instead.
                    return if (logGroupName != null)
                        LogEventFragment().apply {
                            arguments = Bundle().apply {
                                putString("logGroupName", logGroupName)
                                if (logStreamName != null) putString("logStreamName", logStreamName)
                            }
                        }
                    else {

                        metricsRecorder.addAction(
                            MetricParameter(
                                metric = EMFMetric("ui_log_events_nav_f"),
                                info = "logGroupName: $logGroupName, logStreamName: $logStreamName")
                        )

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

                "alarm/resource" -> {

                    var alarm = ""
                    var region: String? = null

                    // The sdk args are a JSON object stored as a string, so they are decoded again
                    // before alarmName is read; only the first array element is used and the alarm
                    // stays empty on any missing step.
                    dataParameters.toJsonElement().getAtPath(
                        ConditionPath.Keys(listOf(
                            PathSegment.Key("parameters"),
                            PathSegment.Key("sdk"),
                            PathSegment.Key("args")))
                    )?.stringOrNull()?.let { json.decodeFromStringOrNull(JsonObject.serializer(), it) }
                        ?.get("alarmName")?.jsonArrayOrNull()?.get(0)?.stringOrNull()?.let {

                            alarm = it
                        }

                    pageRequestCustomData?.dataRequestCustomData?.get("region")?.stringOrNull()?.let {

                        region = it
                    }

                    return MetricAlarmDetailFragment().apply {

                        arguments = Bundle().apply {

                            putString("alarmName", alarm)
                            // Region may be null here when the request data carries none.
                            putString("region", region)
                            putBoolean("blockResourceNavigation", false)
                        }
                    }
                }

                "compositeChildAlarms/resource" -> {

                    // Unlike the other branches this decodes strictly: a missing alarm entry
                    // becomes the text "null" and decodeFromString throws instead of falling back.
                    val alarm = json.decodeFromString(
                        CWMetricAlarm.serializer(),
                        pageRequestCustomData?.targetCustomData?.get("alarm").toString()
                    )

                    // The explicit region in the request data takes precedence; otherwise the
                    // region is read from the alarm ARN, with an empty ARN passed when the alarm
                    // has none.
                    val region =
                        (pageRequestCustomData?.dataRequestCustomData?.get("region")?.stringOrNull() ?:
                        ArnParser.parse(alarm.alarmArn ?: "").region)

                    return MetricAlarmDetailFragment.newInstance(alarm, region, false)
                }

                "dashboard/resource" -> {

                    val targetCustomData = pageRequestCustomData?.targetCustomData

                    // A missing dashboard name is counted as a launch error but still opens the
                    // dashboard screen with an empty name.
                    val dashboardName = targetCustomData?.get("dashboardName")?.stringOrNull() ?: run {
                        metricsRecorder.recordCount(CountMetric("ui_cwd_launch_error"))
                        ""
                    }

                    // History is written on the IO dispatcher in this object's main scope, so the
                    // fragment is returned without waiting for it, and only when an ARN is
                    // present.
                    targetCustomData?.get("dashboardArn")?.stringOrNull()?.let { dashArn ->
                        launch(Dispatchers.IO) { DashboardHistory.record(dashArn, dashboardName) }
                    }

                    metricsRecorder.recordCount(CountMetric("ui_srv_t_cwd"))

                    return com.amazon.aws.console.mobile.ui.cloudwatch.dashboard.CloudWatchDashboardScreen().apply {
                        arguments = Bundle().apply {
                            putString("dashboardName", dashboardName)
                        }
                    }
                }
                "logsInsights" -> return LogsInsightsFragment().apply {

                    // An empty Bundle is still set so the fragment always has arguments.
                    arguments = Bundle()
                }
                "alarms/list" -> {

                    var alarmType = CloudWatchAlarmsType.All
                    var alarmNamespace: String? = null

                    dataParameters.toJsonElement().getAtPath(
                        ConditionPath.Keys(listOf(
                            PathSegment.Key("parameters"),
                            PathSegment.Key("sdk"),
                            PathSegment.Key("args")))
                    )?.stringOrNull()?.let { json.decodeFromStringOrNull(JsonObject.serializer(), it) }
                        ?.takeIf { "stateValue" in it }?.let {

                            // Only ALARM and INSUFFICIENT_DATA narrow the list; anything else, or
                            // no stateValue at all, keeps the All filter.
                            when (it["stateValue"]?.stringOrNull()) {

                                "ALARM" -> alarmType = CloudWatchAlarmsType.InAlarm
                                "INSUFFICIENT_DATA" -> alarmType = CloudWatchAlarmsType.Insufficient

                                // Any other state keeps All
                            }
                        }

                    dataParameters.toJsonElement().getAtPath(
                        ConditionPath.Keys(listOf(
                            PathSegment.Key("parameters"),
                            PathSegment.Key("sdk"),
                            PathSegment.Key("alarmNamespace")))
                    )?.stringOrNull()?.let { alarmNamespace = it }

                    return CloudWatchAlarmListScreen().apply {
                        arguments = Bundle().apply {
                            putString("type", alarmType.toString())
                            putString("alarmNamespace", alarmNamespace)
                        }
                    }
                }
            }
        }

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
        // The empty handler swallows any failure from opening the notification so it does not
        // crash the main scope.
        launch(CoroutineExceptionHandler { _, _ -> }) { openNotification(url, dismiss, context) }
    }

    /**
     * Dependencies resolve through the shared holder rather than the global Koin context.
     */
    override fun getKoin(): Koin = KoinHolder.koin()
}
