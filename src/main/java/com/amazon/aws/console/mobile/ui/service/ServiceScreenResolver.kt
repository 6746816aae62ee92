/*
 * Routes the user to a target screen and keeps almost no UI of its own. On creation it reads its
 * navigation argument and forwards to one of several screens: CloudWatch alarm lists, a single
 * alarm, a dashboard, log events, Logs Insights, notification configurations, cost explorer or a
 * generic service page. Routing happens once in onCreate, and only while the navigation tracker
 * reports this fragment as the current destination. An id that survives state saves is stamped on
 * outgoing requests and directions as their parent. Some targets are reached through view-model
 * tasks, and onCreateView observes the view model's navigation events so that their results still
 * open a service page.
 */
package com.amazon.aws.console.mobile.ui.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.base_ui.WebViewFragment
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterTabs
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.PathSegment
import java.util.UUID
import app.analytics2.AnalyticsManager
import analytics.CloudWatchMetric as CloudWatchMetric2
import analytics.MetricParameter as TrackEvent
import app.ui2.BaseFragment
import extensions.decodeOrNull
import extensions.decodeStringOrNull
import extensions.getString
import extensions.launchTask
import extensions.strings
import jsonpath.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import app.navigation.NavigationViewModel as NavigationTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.parser.ArnParser
import app.cloudwatch.nav.AlarmViewModel
import app.cloudwatch.nav.ServiceScreenResolverArgs
import resolver.ServiceScreenResolverDirections
import app.di.NotificationsNavigatorHolder as Router

/**
 * The layout is only a host while one navigation per creation is chosen and triggered.
 */
class ServiceScreenResolver : BaseFragment(R.layout.resolver_service_screen) {

    /**
     * Assigned at the start of onCreate and written out in onSaveInstanceState. Reading it before
     * onCreate throws, because it is lateinit.
     */
    lateinit var serviceScreenResolverId: String

    /**
     * Decodes the string found at parameters.sdk.args into a JsonObject, and decodes alarm
     * payloads into CWMetricAlarm.
     */
    private val json: Json by inject()

    /**
     * Runs loadDashboard, resolveAlarm and launchPage on tasks launched here. Its navigationEvent
     * feeds back into navigation from onCreateView.
     */
    private val viewModel: AlarmViewModel by viewModel()

    /**
     * The argument field selects the branch in onCreate. servicePageRequest is only read to label
     * an error in the CWAlarmsList branch.
     */
    private val navArgs: ServiceScreenResolverArgs by navArgs()

    private val tracker: AnalyticsManager by inject()

    /**
     * Supplies the current back-stack entry that decides whether this resolver may route.
     */
    private val navigationTracker: NavigationTracker by inject()

    companion object

    /**
     * Records a count of 1 under "target_nav_error" with the target as detail. Slashes become
     * underscores, so "cloudWatch_alarm/resource" is stored as "cloudWatch_alarm_resource".
     */
    fun reportTargetNavError(target: String) {
        tracker.recordMessage(
            TrackEvent(
                "target_nav_error", 1, target.replace("/", "_")
            )
        )
    }

    /**
     * Builds a new Router on every call. Branches that both check router.fragment and navigate
     * keep one router in a local so both steps use the same instance.
     */
    fun router(): Router = Router(this)

    /**
     * The whole routing decision runs here, before the view exists. Each branch triggers at most
     * one navigation, except where noted.
     */
    @Suppress("NestedBlockDepth")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance keeps the id it saved, so child screens created earlier still name
        // it as parent. A first creation gets a random UUID.
        serviceScreenResolverId = savedInstanceState?.getString("serviceScreenResolverId")
            ?: UUID.randomUUID().toString()

        // With no current entry, a fixed fallback id is compared instead, so the guard below
        // fails.
        val currentDestinationId = navigationTracker.currentEntry?.destination?.id ?: -20
        // When another destination is current, routing again would push a second target on top of
        // it, so nothing is routed.
        if (currentDestinationId != R.id.serviceScreenResolver) {
            // A first creation that is not current removes itself with a back press. A restored
            // instance stays where it is, so the back stack is left intact.
            if (savedInstanceState?.getString("serviceScreenResolverId") == null) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            return
        }

        // Branches on the argument's kind. Kinds not listed fall into the empty else and do
        // nothing.
        when (
            val dest = navArgs.argument
        ) {
            is ServiceScreenResolverArgument.CWAlarmsList -> {
                // A null or wrongly typed parcelable gives null here and takes the error branch
                // instead of throwing.
                val alarmsType = dest.paramAlarmType.parcelableValue as? CloudWatchAlarmsType
                if (alarmsType != null) {
                    // A null namespace is passed, so the list is not narrowed by namespace.
                    ServiceNavigator.navigateToCloudWatchAlarms(
                        router(), alarmsType, null,
                        serviceScreenResolverId
                    )
                } else {
                    // With no request the error label is an empty string; otherwise it reads
                    // "service_resource".
                    val request = navArgs.servicePageRequest
                    reportTargetNavError(
                        if (request != null) "${request.service}_${request.resource}" else ""
                    )
                    // Nothing navigates in this path, so the user stays on the resolver after both
                    // records.
                    tracker.recordHandledException(
                        Exception(
                            "ACMA Error: Missing CloudWatchAlarmsType " +
                                    "for the CloudWatchAlarmListScreen"
                        )
                    )
                }
            }

            is ServiceScreenResolverArgument.ServiceScreen -> {
                // Same safe cast: a missing or wrongly typed request becomes null.
                val servicePageRequest = dest.paramServicePageRequest.parcelableValue as? ServicePageRequest

                // The flag arrives as a string, and only exactly "true" enables per-service
                // resolution. Any other value, "True" included, takes the direct service-page path
                // in the else branch.
                if (dest.shouldResolveServicePageRequest.stringValue == "true") {
                    // When the flag is set but there is no request, nothing is navigated or
                    // reported, unlike in the else branch.
                    if (servicePageRequest != null) {
                        // Set before any branch, so every request sent on from here carries this
                        // resolver as its parent.
                        servicePageRequest.parentId = serviceScreenResolverId

                        // The URL joins service and resource after the console root: service "x"
                        // with resource "y" gives the path "x/y".
                        if (servicePageRequest.viewEndpoint == "webconsole") {
                            val url = "https://console.aws.amazon.com/" +
                                "${servicePageRequest.service}/${servicePageRequest.resource}"
                            WebViewFragment().arguments = Bundle().apply { putString("url", url) }
                        }

                        // The service checks below are separate ifs, not an else chain. The
                        // notifications and costExplorer blocks do not return, so after them
                        // control still reaches the launchPage call at the end.
                        if (servicePageRequest.service == "notifications") {
                            // Resources not listed here leave this block without effect.
                            when (servicePageRequest.resource) {
                                "configurationDetails" -> {
                                    // For notification configuration -> extract arn
                                    val notificationArn = servicePageRequest.dataParameters
                                        .decodeOrNull()
                                        .valueAt(
                                            ConditionPath.ArrayPath(
                                                listOf(
                                                    PathSegment.StringSegment("parameters"),
                                                    PathSegment.StringSegment("sdk"),
                                                    PathSegment.StringSegment("args")
                                                )
                                            )
                                        )
                                        ?.getString()
                                        ?.let { json.decodeStringOrNull(JsonObject.serializer(), it) }
                                        ?.get("notificationConfigurationArn")
                                        ?.getString() ?: ""

                                    // The ARN is found in dataParameters: the value at
                                    // parameters.sdk.args is itself a JSON string, which is
                                    // decoded again, and notificationConfigurationArn is read from
                                    // it. If any step is missing the result is "", which is
                                    // reported here, and navigation still goes ahead with the
                                    // empty ARN.
                                    if (notificationArn.isBlank()) {
                                        reportTargetNavError(
                                            "${servicePageRequest.service}_" +
                                                servicePageRequest.resource
                                        )
                                    }

                                    val router = router()
                                    // Directions are built only while the router's fragment is
                                    // this resolver. Otherwise navigate receives null.
                                    val value =
                                        if (router.fragment is ServiceScreenResolver) {
                                            ServiceScreenResolverDirections.actionToNotificationConfiguration(
                                                notificationArn
                                            )
                                        } else {
                                            null
                                        }
                                    router.navigate(value)
                                }

                                "resource" -> {
                                    servicePageRequest.parentId = serviceScreenResolverId
                                    // "resource" opens the generic service page for the same
                                    // request.
                                    ServiceNavigator.navigateToServicePage(
                                        router(), servicePageRequest, false
                                    )
                                }

                                "eventList" -> {
                                    // An event list request only backs out of the resolver.
                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                }

                                "configurationList" -> {
                                    val router = router()
                                    // The configurations center always opens on its All tab, with
                                    // this resolver as parent.
                                    val tab = ConfigurationsCenterTabs.All
                                    val parentId = serviceScreenResolverId
                                    val value =
                                        if (router.fragment is ServiceScreenResolver) {
                                            ServiceScreenResolverDirections.actionToConfigurationsCenter(
                                                tab,
                                                parentId
                                            )
                                        } else {
                                            null
                                        }
                                    router.navigate(value)
                                }
                            }
                        }

                        if (servicePageRequest.service == "costExplorer") {
                            // Only the router is passed, so none of the request's data reaches the
                            // cost explorer screen.
                            ServiceNavigator.navigateToCostExplorer(router())
                        }

                        // Matches both cloudWatch and cloudWatchWebView dashboards. A cloudWatch
                        // request also enters the next block, where "dashboard/resource" has no
                        // case, so it goes on to the launchPage fallback there.
                        if ((
                                servicePageRequest.service == "cloudWatch" ||
                                    servicePageRequest.service == "cloudWatchWebView"
                                ) && servicePageRequest.resource == "dashboard/resource"
                        ) {
                            // dashboardOpened is non-null as soon as a dashboardName string is
                            // present. It is null when the custom data, targetCustomData or
                            // dashboardName is missing.
                            val dashboardOpened = servicePageRequest.pageRequestCustomData
                                ?.targetCustomData
                                ?.let { targetRequest ->
                                    targetRequest["dashboardName"]?.getString()?.let { dashboardName ->
                                        val dashboardArn = targetRequest["dashboardArn"]?.getString()
                                        // Without an ARN no load starts, but the screen still
                                        // opens by name.
                                        if (dashboardArn != null) {
                                            // The load runs on the IO dispatcher; navigation below
                                            // goes ahead without waiting for it.
                                            launchTask(dispatcher = Dispatchers.IO) {
                                                viewModel.loadDashboard(dashboardArn, dashboardName)
                                            }
                                        }

                                        val router = router()
                                        // Skips navigation when a dashboard screen is already on
                                        // the back stack, so a second copy is not stacked.
                                        if (!router.backStack().contains(R.id.cloudwatchDasboardScreen)) {
                                            val value =
                                                if (router.fragment is ServiceScreenResolver) {
                                                    ServiceScreenResolverDirections.actionToCloudWatchDashboard(
                                                        dashboardName
                                                    )
                                                } else {
                                                    null
                                                }
                                            router.navigate(value)
                                        }
                                    }
                                }
                            // Only the missing dashboard name is recorded. Control continues to
                            // the later checks and the launchPage fallback.
                            if (dashboardOpened == null) {
                                tracker.recordMessage(
                                    TrackEvent(
                                        "ui_cwd_launch_error", 1, null
                                    )
                                )
                            }
                        }

                        // A "list" resource skips this block and reaches the final launchPage.
                        // Every resource handled inside returns, and unhandled ones such as
                        // "dashboard/resource" fall through to the launchPage just after the when.
                        if ((
                                servicePageRequest.service == "cloudWatch" &&
                                    servicePageRequest.resource != "list"
                                )
                        ) {
                            when (servicePageRequest.resource) {
                                "alarm/resource" -> {
                                    // The args string is decoded as in the notifications case, and
                                    // the first entry of its alarmName strings is taken. The
                                    // result is null when any step is absent.
                                    val alarmName = servicePageRequest.dataParameters
                                        .decodeOrNull()
                                        .valueAt(
                                            ConditionPath.ArrayPath(
                                                listOf(
                                                    PathSegment.StringSegment("parameters"),
                                                    PathSegment.StringSegment("sdk"),
                                                    PathSegment.StringSegment("args")
                                                )
                                            )
                                        )
                                        ?.getString()
                                        ?.let { json.decodeStringOrNull(JsonObject.serializer(), it) }
                                        ?.get("alarmName")?.strings?.get(0)?.getString()
                                    // The region is optional and is passed to resolveAlarm even
                                    // when it is null.
                                    val region = servicePageRequest.pageRequestCustomData
                                        ?.dataRequestCustomData
                                        ?.get("region")?.getString()
                                    if (alarmName != null) {
                                        // resolveAlarm receives the full request along with the
                                        // name and region.
                                        val task = launchTask(dispatcher = Dispatchers.IO) {
                                            viewModel.resolveAlarm(alarmName, region, servicePageRequest)
                                        }
                                        // Once the resolve task completes, the generic service
                                        // page opens with the same request.
                                        task.onComplete = {
                                            ServiceNavigator.navigateToServicePage(
                                                router(), servicePageRequest, false
                                            )
                                        }
                                        task.start()
                                        // Returning here keeps the final launchPage from also
                                        // running.
                                        return
                                    }
                                    // Without an alarm name only the error is recorded, and the
                                    // return leaves the user on the resolver.
                                    reportTargetNavError(
                                        "${servicePageRequest.service}_" +
                                            servicePageRequest.resource
                                    )
                                    return
                                }

                                "compositeChildAlarms/resource" -> {
                                    // The "alarm" element is turned back into text with
                                    // toString(). When the custom data or the element is absent,
                                    // that text is "null". decodeFromString throws on text that is
                                    // not a valid CWMetricAlarm, and this branch does not catch
                                    // the exception.
                                    val alarmJSON = json.decodeFromString(
                                        CWMetricAlarm.serializer(),
                                        servicePageRequest.pageRequestCustomData
                                            ?.targetCustomData
                                            ?.get("alarm").toString()
                                    )

                                    // An explicit region wins. Otherwise it comes from the alarm's
                                    // ARN, whose standard form
                                    // arn:partition:service:region:account:resource gives the
                                    // fourth field. With no ARN, an empty string is parsed.
                                    val region = servicePageRequest.pageRequestCustomData
                                        ?.dataRequestCustomData
                                        ?.get("region")
                                        ?.getString() ?: ArnParser.parse(alarmJSON.alarmArn ?: "").region

                                    ServiceNavigator.navigateToCloudWatchAlarm(
                                        router(), alarmJSON, region, false,
                                        serviceScreenResolverId
                                    )
                                    return
                                }

                                "logsInsights" -> {
                                    // Opens Logs Insights with its default settings; the request's
                                    // data is not passed.
                                    ServiceNavigator.navigateToDefaultLogsInsights(
                                        router()
                                    )
                                    return
                                }

                                "alarms/list" -> {
                                    // The type starts as All and stays All when stateValue is
                                    // absent or has another value, such as "OK".
                                    var alarmsType = CloudWatchAlarmsType.All
                                    servicePageRequest.dataParameters
                                        .decodeOrNull()
                                        .valueAt(
                                            ConditionPath.ArrayPath(
                                                listOf(
                                                    PathSegment.StringSegment("parameters"),
                                                    PathSegment.StringSegment("sdk"),
                                                    PathSegment.StringSegment("args")
                                                )
                                            )
                                        )
                                        ?.getString()
                                        ?.let { json.decodeStringOrNull(JsonObject.serializer(), it) }
                                        ?.run {
                                            if (containsKey("stateValue")) {
                                                this["stateValue"]?.getString()?.let {
                                                    when (it) {
                                                        "ALARM" -> alarmsType = CloudWatchAlarmsType.InAlarm
                                                        "INSUFFICIENT_DATA" -> alarmsType =
                                                            CloudWatchAlarmsType.Insufficient
                                                    }
                                                }
                                            }
                                        }

                                    // The namespace is read straight from
                                    // parameters.sdk.alarmNamespace, not from the decoded args
                                    // string. When absent it is null and is passed on that way.
                                    val alarmNamespace = servicePageRequest.dataParameters
                                        .decodeOrNull()
                                        .valueAt(
                                            ConditionPath.ArrayPath(
                                                listOf(
                                                    PathSegment.StringSegment("parameters"),
                                                    PathSegment.StringSegment("sdk"),
                                                    PathSegment.StringSegment("alarmNamespace")
                                                )
                                            )
                                        )
                                        ?.getString()
                                    ServiceNavigator.navigateToCloudWatchAlarms(
                                        router(), alarmsType, alarmNamespace,
                                        serviceScreenResolverId
                                    )
                                    return
                                }

                                "events/list" -> {
                                    // Both names come from targetCustomData. Only the group is
                                    // required; the stream may stay null.
                                    val logGroupName = servicePageRequest.pageRequestCustomData
                                        ?.targetCustomData
                                        ?.get("logGroupName")?.getString()
                                    val logStreamName =
                                        servicePageRequest.pageRequestCustomData
                                            ?.targetCustomData
                                            ?.get("logStreamName")?.getString()
                                    // With a group name, the log events screen opens directly,
                                    // guarded by the same fragment check as the other directions.
                                    if (logGroupName != null) {
                                        val router = router()
                                        val value =
                                            if (router.fragment is ServiceScreenResolver) {
                                                ServiceScreenResolverDirections.actionToLogEvents(
                                                    logGroupName,
                                                    logStreamName
                                                )
                                            } else {
                                                null
                                            }
                                        router.navigate(value)
                                        return
                                    }
                                    // On this path the group is always null, so the detail reads
                                    // "logGroupName: null, logStreamName: ..." before the generic
                                    // page opens.
                                    tracker.recordAction(
                                        CloudWatchMetric2(
                                            metric = EMFMetric(
                                                "ui_log_events_nav_f"
                                            ),
                                            detail = "logGroupName: $logGroupName, " +
                                                "logStreamName: $logStreamName"
                                        )
                                    )
                                    ServiceNavigator.navigateToServicePage(
                                        router(), servicePageRequest, false
                                    )
                                    return
                                }

                                "alarm/details" -> {
                                    // The "alarm" value is read as a string and becomes "" when
                                    // absent.
                                    val alarmArn: String = servicePageRequest.pageRequestCustomData
                                        ?.targetCustomData
                                        ?.get("alarm")?.getString() ?: ""

                                    // A blank value is reported, and navigation still continues
                                    // with it.
                                    if (alarmArn.isBlank()) {
                                        reportTargetNavError(
                                            "${servicePageRequest.service}_" +
                                                servicePageRequest.resource
                                        )
                                    }

                                    val router = router()
                                    val parentId = serviceScreenResolverId
                                    // Does nothing when the details screen is already on the back
                                    // stack, so a duplicate is not pushed.
                                    if (router.backStack().contains(R.id.cloudWatchAlarmDetailsFragment)) {
                                        return
                                    }
                                    val value =
                                        if (router.fragment is ServiceScreenResolver) {
                                            ServiceScreenResolverDirections.actionToCloudWatchAlarmDetails(
                                                alarmArn,
                                                parentId
                                            )
                                        } else {
                                            null
                                        }
                                    router.navigate(value)
                                    return
                                }
                            }
                            // Fallback for cloudWatch resources without a case above, and for
                            // "list".
                            launchTask(dispatcher = Dispatchers.Main) {
                                viewModel.launchPage(null, servicePageRequest)
                            }
                            return
                        }
                        // Fallback for every other service with resolution on. It is also reached
                        // after the notifications, costExplorer and cloudWatchWebView dashboard
                        // blocks.
                        launchTask(dispatcher = Dispatchers.Main) {
                            viewModel.launchPage(null, servicePageRequest)
                        }
                        return
                    }
                } else {
                    // Without resolution, the request goes straight to the generic service page
                    // with this resolver as parent.
                    if (servicePageRequest != null) {
                        servicePageRequest.parentId = serviceScreenResolverId
                        ServiceNavigator.navigateToServicePage(
                            router(), servicePageRequest, false
                        )
                    } else {
                        // A fixed label is used because there is no request to build one from.
                        reportTargetNavError("Missing_Service_Request")
                        tracker.recordHandledException(
                            Exception(
                                "ACMA Error: Missing ServicePageRequest " +
                                    "for the ServiceScreen destination."
                            )
                        )
                    }
                }
            }

            is ServiceScreenResolverArgument.LogsInsights -> {
                // Opens Logs Insights with its default settings.
                ServiceNavigator.navigateToDefaultLogsInsights(router())
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout given in the constructor.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. It is
        // registered even when onCreate returned early, and each request posted to navigationEvent
        // opens a service page.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { request: ServicePageRequest ->
            ServiceNavigator.navigateToServicePage(router(), request, false)
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate both to reuse the id and as the signal that this creation is a
        // restore.
        outState.putString("serviceScreenResolverId", serviceScreenResolverId)
    }
}
