/*
 * Runs a RepositoryAction built from the query string on the identity database and returns its
 * result, passing 20 for index 0 and 19 for any other index.
 */
package app.identity.store

import app.notifications.ui.RepositoryAction
import database.DatabaseTransactions

class StringQueryTask(
    private val caseIndex: Int,
    private val repository: IdentityRepository,
    private val query: String,
) {
    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> DatabaseTransactions.transaction(
                repository.identityDao.database,
                true,
                false,
                RepositoryAction(query, 20),
            )

            else -> DatabaseTransactions.transaction(
                repository.identityDao.database,
                true,
                false,
                RepositoryAction(query, 19),
            )
        }
    }
}
