/*
 * Runs one of three fixed query dispatchers through DatabaseTransactions on the region or identity
 * database, chosen by caseIndex.
 */
package app.identity.store

import app.data.queries.QueryDispatcher
import database.DatabaseTransactions

class ResetStateTask(
    private val caseIndex: Int,
    private val repository: IdentityRepository,
) {
    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> {
                DatabaseTransactions.transaction(
                    repository.regionDao.database,
                    false,
                    true,
                    QueryDispatcher(13),
                )
                // The transaction's result is dropped here, so index 0 always returns Unit, while
                // the other branches return whatever the transaction yields.
                Unit
            }

            // Index 1 uses the identity database; every other index uses the region database.
            1 -> DatabaseTransactions.transaction(
                repository.identityDao.database,
                true,
                false,
                QueryDispatcher(10),
            )

            else -> DatabaseTransactions.transaction(
                repository.regionDao.database,
                true,
                false,
                QueryDispatcher(14),
            )
        }
    }
}
