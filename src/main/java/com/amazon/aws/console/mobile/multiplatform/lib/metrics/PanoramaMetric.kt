/*
 * Holds a named event; unless set, context is "appActivity", value is "1", and type and details
 * are null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

data class PanoramaMetric(
    var eventName: String,
    var eventType: String? = null,
    var eventContext: String? = "appActivity",
    var eventValue: String? = "1",
    var eventDetails: String? = null,
)
