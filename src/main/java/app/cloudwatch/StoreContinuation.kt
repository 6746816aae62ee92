package app.cloudwatch

import analytics.CloudWatchMetric
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy

class StoreContinuation (
    private val metrics: List<Any>,
    private val repository: CloudWatchMetricUploader,
    private val identityArn: String,
    private val type: Int
) {
    suspend operator fun invoke() {
        // Pre-sized to the input count since every metric yields exactly one entity.
        val metricEntities = ArrayList<CloudWatchMetricEntity>(metrics.size)
        for (metric in metrics) {
            // Type 0 expects CloudWatchMetricLegacy items and other types CloudWatchMetric; a
            // mismatched item throws on the cast before anything is saved.
            val entity = if (type == 0) repository.fromLegacyMetric(
                metric as CloudWatchMetricLegacy,
                identityArn
            ) else repository.fromMetric(metric as CloudWatchMetric, identityArn)
            metricEntities.add(entity)
        }
        // Saved only after every metric converts, so a failed conversion stores none of the batch.
        repository.getComponent().saveMetrics(metricEntities)
    }
}
