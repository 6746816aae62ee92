/*
 * Adapts the shared metrics delegate interface onto one analytics object fetched from Koin through
 * KoinHolder and cast to AnalyticsManager on each access. Trace start, end and cancel calls pass
 * straight through by name. Panorama, CloudWatch and ACMA metrics are each copied field by field
 * into local types, then handed to recordView, recordAction or trackEvent. The analytics object is
 * resolved on the first metric call, so Koin must be started before any method here runs.
 */
package analytics

import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricEventKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.PanoramaMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.StorageResolution
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.util.KoinHolder
import app.analytics2.AnalyticsManager

/**
 * Wires the KMP metrics service to the native [AnalyticsManager] provider.
 */
class MetricServiceImpl : MetricServiceDelegate, KoinComponent {

    /**
     * Resolved once under a lock, so concurrent first calls share one instance; the lookup asks
     * for EventRecorder, and the tracer getter throws ClassCastException if the bound object is
     * not an AnalyticsManager.
     */
    private val tracerDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinHolder.get().get<EventRecorder>() }

    private val tracer: AnalyticsManager
        get() = tracerDelegate.value as AnalyticsManager

    override fun getKoin(): Koin = KoinHolder.koin()

    override fun cancelPerformanceTrace(name: String) {
        tracer.cancelTrace(name)
    }

    override fun endPerformanceTrace(name: String, attributes: Map<String, Int>?) {
        tracer.endTrace(name, attributes)
    }

    override fun log(metric: PanoramaMetric) {
        tracer.recordView(
            PanoramaMetricData(
                eventName = metric.eventName,
                eventType = metric.eventType,
                eventContext = metric.eventContext,
                eventValue = metric.eventValue,
                eventDetails = metric.eventDetails,
            ),
        )
    }

    override fun putLogEvent(metric: CloudWatchMetric) {
        // The unit is matched by name through MetricUnit.valueOf on the unit's value string, so a
        // value with no same-named MetricUnit constant throws IllegalArgumentException before
        // anything is recorded.
        val emfMetric = EMFMetric(
            metric.metric.name,
            MetricUnit.valueOf(metric.metric.unit.value),
            when (metric.metric.storageResolution) {
                // STANDARD and HIGH map to the same-named FetchPriority values; any other
                // resolution becomes UNKNOWN.
                StorageResolution.STANDARD -> FetchPriority.STANDARD
                StorageResolution.HIGH -> FetchPriority.HIGH
                else -> FetchPriority.UNKNOWN
            },
            metric.metric.value,
        )
        // The fully qualified name is needed because the parameter's CloudWatchMetric, imported
        // from the multiplatform library, has the same simple name.
        tracer.recordAction(
            analytics.CloudWatchMetric(
                namespace = metric.namespace,
                dimensions = metric.dimensions,
                metric = emfMetric,
                detail = metric.detail,
                additionalProperties = metric.additionalProperties,
            ),
        )
    }

    /**
     * Records an ACMA event under the category that matches its key.
     */
    override fun recordEvent(metric: KMPACMAMetric) {
        // This when has no else branch, so it must list every key; adding an ACMAMetricEventKey
        // value breaks compilation here until a branch is added.
        val category = when (metric.eventKey) {
            ACMAMetricEventKey.Api -> ApiSource.instance
            ACMAMetricEventKey.Tap -> TapCategory.tap
            ACMAMetricEventKey.UniversalLink -> UniversalLinkCategory.universalLink
            ACMAMetricEventKey.View -> ViewCategory.view
            ACMAMetricEventKey.ResourceExplorerFilters -> ResourceFilterCategory.resourceFilters
            ACMAMetricEventKey.Report -> ReportCategory.report
            ACMAMetricEventKey.Error -> ErrorCategory.error
        }

        tracer.trackEvent(
            ACMAMetric(
                eventKey = category,
                segmentations = metric.segmentations,
                viewName = metric.viewName,
            ),
        )
    }

    override fun startPerformanceTrace(name: String) {
        tracer.startTrace(name)
    }
}
