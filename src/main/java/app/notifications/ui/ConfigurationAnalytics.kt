package app.notifications.ui

import analytics.ACMAMetric
import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.FeatureArea
import analytics.ImplementationType
import analytics.ViewName

/**
 * The analytics events of the configurations screens with the named parameters their Kotlin calls
 * use, handed on to the Java [AnalyticsEventFactory].
 */
object ConfigurationAnalytics {
    fun buildViewEvent(
        viewName: ViewName,
        privilege: String?,
        screenName: String?,
        serviceName: String?,
    ): ACMAMetric =
        AnalyticsEventFactory.buildViewEvent(viewName.label, screenName, privilege, null, serviceName, ImplementationType.NATIVE, null)

    fun buildTapEvent(
        element: ElementName,
        area: FeatureArea,
        viewName: String?,
        action: String?,
        privilege: String?,
    ): ACMAMetric =
        AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEvents.Companion, element, area, viewName, action, null, null, privilege, null, null, 0)

    /** The create dialog's view event. */
    fun create(
        actionId: ViewName,
        identityType: String?,
        serviceName: String?,
        serviceCode: String?,
    ): ACMAMetric =
        AnalyticsEventFactory.buildViewEvent(actionId.label, serviceName, identityType, null, serviceCode, ImplementationType.NATIVE, null)
}
