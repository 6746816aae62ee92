package app.rolelist

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.identity.store.RoleDao
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

// The role list's query (RolesViewModel.observeRoles): the stored roles of one parent identity,
// most recently accessed first, read again whenever the Role table changes.

@OptIn(ExperimentalCoroutinesApi::class)
fun RoleDao.observeRolesForParent(parentArn: String): Flow<List<Role>> =
    database.invalidationTracker.createFlow("Role").mapLatest {
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM Role WHERE parentIdentityArn = ? ORDER BY lastAccess DESC").use { statement ->
                statement.bindText(1, parentArn)
                buildList { while (statement.step()) add(readRole(statement)) }
            }
        }
    }

private fun readRole(statement: SQLiteStatement): Role {
    fun text(column: String) = statement.getText(getColumnIndexOrThrow(statement, column))
    fun textOrNull(column: String): String? {
        val index = getColumnIndexOrThrow(statement, column)
        return if (statement.isNull(index)) null else statement.getText(index)
    }
    return Role(
        text("alias"), text("arn"), text("color"), text("id"),
        statement.getLong(getColumnIndexOrThrow(statement, "lastAccess")), text("lastRegion"),
        textOrNull("name"), textOrNull("parentAccountId"), textOrNull("deviceIdentityArn"),
        text("uniqueKey"), text("parentIdentityArn")
    )
}
