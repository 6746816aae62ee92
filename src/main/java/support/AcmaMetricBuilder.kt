package support

import analytics.ACMAMetric
import analytics.MetricCategory

/**
 * Builder behind acmaMetric { } (declared nowhere; DeeplinkActivity's caller): the event's category is its
 * source, e.g. acmaMetric { source = DeepLinkSource.instance }.
 */
class AcmaMetricBuilder {
    var source: MetricCategory? = null

    fun build(): ACMAMetric = ACMAMetric(checkNotNull(source) { "acmaMetric needs a source" })
}

fun acmaMetric(block: AcmaMetricBuilder.() -> Unit): ACMAMetric = AcmaMetricBuilder().apply(block).build()
