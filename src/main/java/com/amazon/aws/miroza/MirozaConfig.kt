package com.amazon.aws.miroza

/**
 * Mutable configuration. Placeholders are keyed by name and hold no-argument functions rather than
 * fixed values.
 */
interface MirozaConfig {
    var debug: Boolean
    var placeholders: Map<String, () -> String>
    var logger: Logger2
    var metricReporter: MetricReporter
}
