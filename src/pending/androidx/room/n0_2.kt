package androidx.room

import connections.DatabaseConnection
import dbsupport.ConnectionSql

class n0_2(val F: Boolean, val I: Array<String>) : suspend (DatabaseConnection) -> Unit {

    override suspend fun invoke(connection: DatabaseConnection) {
        // Deferred foreign-key checks let tables be deleted in any order within the transaction.
        if (F) {
            ConnectionSql.exec(connection, "PRAGMA defer_foreign_keys = TRUE")
        }
        for (table in I) {
            ConnectionSql.exec(connection, "DELETE FROM `$table`")
        }
    }
}
