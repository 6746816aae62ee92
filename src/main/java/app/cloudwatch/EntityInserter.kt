package app.cloudwatch

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.metrics.PanoramaMetricEntity
import app.model.MessageInfo
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.identity_model.model.Role

/**
 * The Room insert adapters of the app's DAOs, one per [kind]: 1 Identity, 2 Region, 3 Role
 * (the identity database), 4 PanoramaMetricEntity (panorama_metric_table), 6 MessageInfo (messageInfo,
 * the communication database's outbox). Rows with the same
 * primary key are replaced.
 */
class EntityInserter(private val kind: Int) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        1 -> "INSERT OR REPLACE INTO `Identity` (`uniqueKey`,`id`,`name`,`alias`,`type`,`lastRegion`,`arn`,`lastAccess`,`email`,`deviceIdentityArn`,`defaultIdentity`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `Region` (`id`,`name`,`rank`,`location`,`optIn`,`section`) VALUES (?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `Role` (`alias`,`arn`,`color`,`id`,`lastAccess`,`lastRegion`,`name`,`parentAccountId`,`deviceIdentityArn`,`uniqueKey`,`parentIdentityArn`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `panorama_metric_table` (`metricId`,`consoleRegion`,`deviceResolutionHeight`,`deviceResolutionWidth`,`deviceTimeZone`,`domain`,`eventName`,`eventType`,`eventContext`,`eventValue`,`eventDetails`,`funnel`,`modality`,`pageUrlPath`,`referrer`,`requestId`,`requestUri`,`service`,`serviceConsolePage`,`serviceSubSection`,`tabId`,`taskId`,`variant`,`identityArn`,`creationTimestamp`,`postingTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR REPLACE INTO `messageInfo` (`id`,`version`) VALUES (?,?)"
        else -> throw IllegalStateException("no insert adapter of kind $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            1 -> bindIdentity(statement, entity as Identity)
            2 -> bindRegion(statement, entity as Region)
            3 -> bindRole(statement, entity as Role)
            4 -> bindPanoramaMetric(statement, entity as PanoramaMetricEntity)
            6 -> (entity as MessageInfo).let { statement.bindText(1, it.id); statement.bindDouble(2, it.version) }
            else -> throw IllegalStateException("no insert adapter of kind $kind")
        }
    }
}

internal fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindText(index, value)
}

internal fun bindIdentity(statement: SQLiteStatement, entity: Identity) {
    statement.bindText(1, entity.uniqueKey)
    statement.bindText(2, entity.id)
    statement.bindTextOrNull(3, entity.name)
    statement.bindTextOrNull(4, entity.alias)
    // Stored by constant name; IdentityType.fromString reads it back.
    statement.bindText(5, entity.type.name)
    statement.bindText(6, entity.lastRegion)
    statement.bindText(7, entity.arn)
    statement.bindLong(8, entity.lastAccess)
    statement.bindTextOrNull(9, entity.email)
    statement.bindTextOrNull(10, entity.deviceIdentityArn)
    statement.bindLong(11, if (entity.defaultIdentity) 1L else 0L)
    statement.bindLong(12, entity.order)
}

internal fun bindRegion(statement: SQLiteStatement, entity: Region) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    entity.rank?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
    statement.bindText(4, entity.location)
    statement.bindLong(5, if (entity.optIn) 1L else 0L)
    entity.section?.let { statement.bindLong(6, it.toLong()) } ?: statement.bindNull(6)
}

internal fun bindRole(statement: SQLiteStatement, entity: Role) {
    statement.bindText(1, entity.alias)
    statement.bindText(2, entity.arn)
    statement.bindText(3, entity.color)
    statement.bindText(4, entity.id)
    statement.bindLong(5, entity.lastAccess)
    statement.bindText(6, entity.lastRegion)
    statement.bindTextOrNull(7, entity.name)
    statement.bindTextOrNull(8, entity.parentAccountId)
    statement.bindTextOrNull(9, entity.deviceIdentityArn)
    statement.bindText(10, entity.uniqueKey)
    statement.bindText(11, entity.parentIdentityArn)
}
