/*
 * Bridges service page events from the Compose service screen to navigation and metrics. Each
 * callback wraps the screen in a new NotificationsNavigatorHolder per call. Loading state goes to
 * the screen's view model, and page requests go through ServiceNavigator. Alarm or metric
 * selections become the Compose navigation directions defined alongside.
 */
package service.navigation

import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import analytics.CloudWatchMetric
import app.di.NotificationsNavigatorHolder
import app.navigation2.ServicePageListener
import app.tabs.NotificationsTab
import app.util.NullableSerializers

class ServiceComposeScreenCallbacks(
    private val screen: ServiceComposeScreen
) : ServicePageListener {
    override fun setLoading(isLoading: Boolean) {
        screen.getServiceViewModel().renderLoading(isLoading)
    }

    /**
     * Navigation runs first and the current tab is read afterwards. An event is recorded only on
     * the notifications tab; for example, service ec2 and resource instances give the metric name
     * pn_nav_ec2_instances.
     */
    override fun openPage(servicePageRequest: ServicePageRequest) {
        val navigator = ServiceNavigator.INSTANCE
        ServiceNavigator.navigateToServicePage(
            NotificationsNavigatorHolder(screen),
            servicePageRequest,
            true
        )
        if (navigator.getViewModel().currentTab == NotificationsTab.NOTIFICATIONS) {
            screen.metricsRecorder.recordEvents(
                listOf(CloudWatchMetric(
                    metric = EMFMetric("pn_nav_${servicePageRequest.service}_${servicePageRequest.resource}")
                ))
            )
        }
    }

    override fun onAlarmsSelected(alarms: String, subtitle: String, alarmNamespace: String?) {
        NotificationsNavigatorHolder(screen).navigate(
            ActionServiceComposeScreenToAlarmsComposeFragment(
                alarms = alarms,
                subtitle = subtitle,
                alarmNamespace = alarmNamespace
            )
        )
    }

    /**
     * The payloads are forwarded as the JSON list the metrics screen reads.
     */
    override fun onMetricsSelected(metrics: List<*>, subtitle: String) {
        // Entries that are not MetricsPayload are dropped by filterIsInstance before encoding, so
        // a mixed list yields a shorter JSON list.
        NotificationsNavigatorHolder(screen).navigate(
            ActionServiceComposeScreenToMetricsComposeFragment(
                metricsPayloadJsonString = screen.json.encodeToString(
                    NullableSerializers.list(MetricsPayload.serializer()),
                    metrics.filterIsInstance<MetricsPayload>()
                ),
                subtitle = subtitle
            )
        )
    }
}
