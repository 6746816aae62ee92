package app.cloudwatch

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.amazon.aws.console.mobile.signin.identity_model.model.Role

/**
 * The Room update adapters of the app's DAOs, one per [kind]: 2 updates a Role row, found by
 * its primary key (uniqueKey, parentIdentityArn).
 */
class EntityHandler(private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        2 -> "UPDATE OR ABORT `Role` SET `alias` = ?,`arn` = ?,`color` = ?,`id` = ?,`lastAccess` = ?,`lastRegion` = ?,`name` = ?,`parentAccountId` = ?,`deviceIdentityArn` = ?,`uniqueKey` = ?,`parentIdentityArn` = ? WHERE `uniqueKey` = ? AND `parentIdentityArn` = ?"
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
            else -> throw IllegalStateException("no update adapter of kind $kind")
        }
    }
}
