package extensions

import analytics.ACMAMetric
import analytics.AnalyticsEventFactory
import analytics.ImplementationType

/** The receiver of [analyticsEvent]'s block (no caller sets a field yet). */
class AnalyticsEventBuilder

/**
 * A native view event (declared nowhere in this version); the fields no caller sets are reported
 * as "null", as [AnalyticsEventFactory.buildViewEvent] does.
 */
fun analyticsEvent(block: AnalyticsEventBuilder.() -> Unit): ACMAMetric {
    AnalyticsEventBuilder().apply(block)
    return AnalyticsEventFactory.buildViewEvent(null, null, null, null, null, ImplementationType.NATIVE, null)
}
