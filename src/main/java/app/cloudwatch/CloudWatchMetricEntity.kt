/*
 * Room entity for one stored metric message, tagged with an optional identity and a creation time,
 * whose posting time is filled in later through withPostingTimestamp.
 */
package app.cloudwatch

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.json.JsonObject

@Entity
data class CloudWatchMetricEntity(
    @PrimaryKey(autoGenerate = true) val metricId: Int,
    val message: JsonObject,
    val identityArn: String?,
    val creationTimestamp: Long,
    val postingTimestamp: Long?
) {

    /**
     * Id 0 lets Room generate the key on insert, the creation time is now and the posting time
     * starts null.
     */
    constructor(
        message: JsonObject,
        identityArn: String?
    ) : this(
        0,
        message,
        identityArn,
        System.currentTimeMillis(),
        null
    )

    companion object {
        // Keeps the id, so an update of the copy hits the same row.
        fun withPostingTimestamp(metric: CloudWatchMetricEntity, timestamp: Long?): CloudWatchMetricEntity {
            return CloudWatchMetricEntity(
                metric.metricId,
                metric.message,
                metric.identityArn,
                metric.creationTimestamp,
                timestamp
            )
        }
    }
}
