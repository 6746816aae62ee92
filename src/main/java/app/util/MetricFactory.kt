package app.util

import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy

/**
 * Builds the legacy metric that AnalyticsManager.recordMetric records: [name] counted 1 when
 * [show] is set and 0 when not, its detail [detail] followed by whichever of the identity type,
 * region, app version and error type are known (the home tab's full page error metric).
 */
object MetricFactory {

    @JvmStatic
    fun build(
        name: String,
        show: Boolean,
        detail: String?,
        identityType: String?,
        region: String?,
        appVersion: String?,
        errorType: String?,
    ): CloudWatchMetricLegacy {
        val parts = listOfNotNull(
            detail,
            identityType?.let { "Identity type: $it" },
            region?.let { "Region: $it" },
            appVersion?.let { "App version: $it" },
            errorType?.let { "Error type: $it" },
        )
        return CloudWatchMetricLegacy(name, if (show) 1 else 0, parts.joinToString(", ").ifEmpty { null })
    }
}
