package app.cloudwatch

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.metrics.PanoramaMetricEntity
import com.amazon.aws.console.mobile.signin.identity_model.model.Role

/**
 * The Room update adapters of the app's DAOs, one per [kind]: 2 updates a Role row, found by
 * its primary key (uniqueKey, parentIdentityArn); 3 a PanoramaMetricEntity row, by metricId.
 */
class EntityHandler(private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        2 -> "UPDATE OR ABORT `Role` SET `alias` = ?,`arn` = ?,`color` = ?,`id` = ?,`lastAccess` = ?,`lastRegion` = ?,`name` = ?,`parentAccountId` = ?,`deviceIdentityArn` = ?,`uniqueKey` = ?,`parentIdentityArn` = ? WHERE `uniqueKey` = ? AND `parentIdentityArn` = ?"
        3 -> "UPDATE OR ABORT `panorama_metric_table` SET `metricId` = ?,`consoleRegion` = ?,`deviceResolutionHeight` = ?,`deviceResolutionWidth` = ?,`deviceTimeZone` = ?,`domain` = ?,`eventName` = ?,`eventType` = ?,`eventContext` = ?,`eventValue` = ?,`eventDetails` = ?,`funnel` = ?,`modality` = ?,`pageUrlPath` = ?,`referrer` = ?,`requestId` = ?,`requestUri` = ?,`service` = ?,`serviceConsolePage` = ?,`serviceSubSection` = ?,`tabId` = ?,`taskId` = ?,`variant` = ?,`identityArn` = ?,`creationTimestamp` = ?,`postingTimestamp` = ? WHERE `metricId` = ?"
        else -> throw IllegalStateException("no update adapter of kind $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            2 -> {
                val role = entity as Role
                bindRole(statement, role)
                statement.bindText(12, role.uniqueKey)
                statement.bindText(13, role.parentIdentityArn)
            }
            3 -> {
                val metric = entity as PanoramaMetricEntity
                bindPanoramaMetric(statement, metric)
                statement.bindLong(27, metric.metricId.toLong())
            }
            else -> throw IllegalStateException("no update adapter of kind $kind")
        }
    }
}
