/*
 * Pairs an event key with optional segmentations and view name, both null by default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

data class KMPACMAMetric(
    var eventKey: ACMAMetricEventKey,
    var segmentations: Map<String, Any>? = null,
    var viewName: String? = null,
)
