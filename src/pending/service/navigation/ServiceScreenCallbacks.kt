/*
 * Handles service page events for the service screen. Loading is shown on the screen itself, and
 * page requests are routed through ServiceNavigator with a fresh BaseNavigator. Alarm or metric
 * selections are turned into directions from ServiceScreenNavigation.
 */
package service.navigation

import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.tab.services.ServiceScreen
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import analytics.MetricParameter
import app.navigation.BaseNavigator
import app.navigation2.ServicePageListener
import app.tabs.NotificationsTab
import app.util.NullableSerializers

class ServiceScreenCallbacks(
    private val screen: ServiceScreen
) : ServicePageListener {

    override fun setLoading(isLoading: Boolean) {
        screen.showLoading(isLoading)
    }

    override fun openPage(servicePageRequest: ServicePageRequest) {
        val navigator = ServiceNavigator.Companion
        ServiceNavigator.navigateToServicePage(
            BaseNavigator(screen),
            servicePageRequest,
            openFromDeeplinkOrHomeTab = true
        )
        // This is checked after navigation. On the notifications tab, a message named
        // pn_nav_<service>_<resource> goes to the screen's event recorder.
        if (navigator.viewModel.currentTab == NotificationsTab.NOTIFICATIONS) {
            screen.eventRecorder.recordMessage(
                MetricParameter(
                    name = "pn_nav_${servicePageRequest.service}_${servicePageRequest.resource}",
                )
            )
        }
    }

    override fun onAlarmsSelected(alarms: String, subtitle: String, alarmNamespace: String?) {
        BaseNavigator(screen).navigate(
            ServiceScreenNavigation.actionServiceScreenToAlarms(
                alarms,
                subtitle,
                alarmNamespace
            )
        )
    }

    /**
     * Only the first payload is encoded, through a nullable serializer, so later entries are not
     * forwarded and an empty list passes null.
     */
    override fun onMetricsSelected(metrics: List<MetricsPayload>, subtitle: String) {
        BaseNavigator(screen).navigate(
            ServiceScreenNavigation.actionServiceScreenToMetrics(
                metricsPayloadJsonString = screen.deepLinkJson.encodeToString(
                    NullableSerializers.of(MetricsPayload.serializer()),
                    metrics.firstOrNull()
                ),
                subtitle = subtitle
            )
        )
    }
}
