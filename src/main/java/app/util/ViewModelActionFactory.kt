package app.util

import analytics.ACMAMetric
import analytics.AnalyticsEventFactory
import analytics.ImplementationType
import analytics.ViewName

/**
 * Builds the view event a screen tracks when its full page error shows (the home tab's, the one
 * caller): [block] fills in the event's region, then it is built as AnalyticsEventFactory's view
 * event for ViewName.VIEW_HOME_FULL_SCREEN_ERROR.
 */
object ViewModelActionFactory {

    /** What the event says besides its view name. */
    class ErrorViewEvent {
        var viewName: ViewName = ViewName.VIEW_HOME_FULL_SCREEN_ERROR
        var region: String? = null
    }

    @JvmStatic
    fun build(block: (ErrorViewEvent) -> Unit): ACMAMetric {
        val event = ErrorViewEvent().also(block)
        return AnalyticsEventFactory.buildViewEvent(
            event.viewName.label, null, null, event.region, null, ImplementationType.NATIVE, null,
        )
    }
}
