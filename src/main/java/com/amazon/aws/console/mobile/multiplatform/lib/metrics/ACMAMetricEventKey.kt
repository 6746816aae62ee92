/*
 * Names the metric event keys as singletons, each with its key string and a metric type. Only View
 * is typed VIEW; every other key defaults to EVENT.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

/**
 * metricType is a var on singletons, so assigning it changes the type for every user of that key.
 */
sealed class ACMAMetricEventKey(val key: String, var metricType: ACMAMetricType = ACMAMetricType.EVENT) {
    object Tap : ACMAMetricEventKey("Tap")
    object Report : ACMAMetricEventKey("Report")
    object UniversalLink : ACMAMetricEventKey("Universal link")
    object Api : ACMAMetricEventKey("Api")
    object Error : ACMAMetricEventKey("Error")
    object ResourceExplorerFilters : ACMAMetricEventKey("Resource Explorer filters")
    object View : ACMAMetricEventKey("View", ACMAMetricType.VIEW)
}
