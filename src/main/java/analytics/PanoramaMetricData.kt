/*
 * Carries one panorama view event, defaulting context to "appActivity" and value to "1"; toString
 * labels it PanoramaMetric rather than the class name.
 */
package analytics

data class PanoramaMetricData(
    val eventName: String,
    val eventType: String? = null,
    val eventContext: String? = "appActivity",
    val eventValue: String? = "1",
    val eventDetails: String? = null,
) {
    override fun toString(): String =
        "PanoramaMetric(eventName=$eventName, eventType=$eventType, eventContext=$eventContext, " +
            "eventValue=$eventValue, eventDetails=$eventDetails)"
}
