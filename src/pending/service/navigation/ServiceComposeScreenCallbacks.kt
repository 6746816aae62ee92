package service.navigation

import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import analytics.CloudWatchMetric2
import app.navigation.BaseNavigator
import app.navigation2.ServicePageListener
import app.tabs.NotificationsTab
import app.util.NullableSerializers

class ServiceComposeScreenCallbacks(
    private val screen: ServiceComposeScreen
) : ServicePageListener {
    override fun setLoading(isLoading: Boolean) {
        screen.contentRenderer().renderLoading(isLoading)
    }

    /**
     * Opens the page through the shared service navigator and, only when the user is on the
     * notifications tab, records a push-notification navigation metric.
     */
    override fun openPage(servicePageRequest: ServicePageRequest) {
        val navigator = ServiceNavigator.Companion
        ServiceNavigator.navigateToServicePage(
            BaseNavigator(screen),
            servicePageRequest,
            openFromDeeplinkOrHomeTab = true
        )
        // The tab is read after navigating, so the check sees whatever tab is current once
        // navigation has run.
        if (navigator.viewModel.currentTab == NotificationsTab.NOTIFICATIONS) {
            screen.eventRecorder.recordAction(
                CloudWatchMetric2(
                    emfMetric = EMFMetric("pn_nav_${servicePageRequest.service}_${servicePageRequest.resource}")
                )
            )
        }
    }

    override fun onAlarmsSelected(alarms: String, subtitle: String, alarmNamespace: String?) {
        BaseNavigator(screen).navigate(
            ActionServiceComposeScreenToAlarmsComposeFragment(
                alarms = alarms,
                subtitle = subtitle,
                alarmNamespace = alarmNamespace
            )
        )
    }

    /**
     * Only the first payload is forwarded; an empty list encodes null through the nullable
     * serializer instead of throwing.
     */
    override fun onMetricsSelected(metrics: List<MetricsPayload>, subtitle: String) {
        BaseNavigator(screen).navigate(
            ActionServiceComposeScreenToMetricsComposeFragment(
                metricsPayloadJsonString = screen.deepLinkJson.encodeToString(
                    NullableSerializers.of(MetricsPayload.serializer()),
                    metrics.firstOrNull()
                ),
                subtitle = subtitle
            )
        )
    }
}
