package attributes

import analytics.FeatureArea

/**
 * Base of the attribute holders a metric is described with (tap name, user action ...); each
 * names the app area it was recorded in.
 */
abstract class MetricAttribute {
    @JvmField
    var featureArea: FeatureArea? = null
}
