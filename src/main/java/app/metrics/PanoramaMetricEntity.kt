package app.metrics

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.metrics4.IMetricsEventEntity

@Entity
data class PanoramaMetricEntity(
    @PrimaryKey(autoGenerate = true) val metricId: Int,
    val consoleRegion: String?,
    val deviceResolutionHeight: Long?,
    val deviceResolutionWidth: Long?,
    val deviceTimeZone: Long?,
    val domain: String?,
    val eventName: String?,
    val eventType: String?,
    val eventContext: String?,
    val eventValue: String?,
    val eventDetails: String?,
    val funnel: String?,
    val modality: String?,
    val pageUrlPath: String?,
    val referrer: String?,
    val requestId: String?,
    val requestUri: String?,
    val service: String?,
    val serviceConsolePage: String?,
    val serviceSubSection: String?,
    val tabId: String?,
    val taskId: String?,
    val variant: String?,
    val identityArn: String?,
    val creationTimestamp: Long,
    val postingTimestamp: Long?,
) : IMetricsEventEntity {
    /**
     * All 26 constructor arguments are passed by position, so any property that is added, removed
     * or reordered must be mirrored here. metricId is kept, so the copy replaces the same row, and
     * a null timestamp clears the posting time.
     */
    fun withPostingTimestamp(timestamp: Long?): PanoramaMetricEntity {
        return PanoramaMetricEntity(
            metricId,consoleRegion,deviceResolutionHeight,deviceResolutionWidth,deviceTimeZone,domain,eventName,eventType,eventContext,eventValue,eventDetails, funnel, modality, pageUrlPath, referrer, requestId, requestUri, service, serviceConsolePage, serviceSubSection, tabId, taskId, variant, identityArn, creationTimestamp, timestamp
        )
    }
}
