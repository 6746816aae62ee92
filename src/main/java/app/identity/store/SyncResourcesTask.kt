/*
 * Bulk-writes a list of roles, regions or identities in one Room write transaction, with caseIndex
 * picking the DAO and its writer. Each branch runs on its own DAO's database, so items must hold
 * the type that branch expects.
 */
package app.identity.store

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import androidx.room.util.performSuspending

class SyncResourcesTask(
    private val caseIndex: Int,
    private val repository: IdentityRepository,
    private val items: List<Any>,
) {

    suspend fun run() {
        when (caseIndex) {
            // Roles reach the handler as the raw list, with no cast.
            0 -> {
                val roleDao = repository.roleDao
                performSuspending(
                    roleDao.database,
                    false,
                    true,
                    { roleDao.roleHandler.handleMultiple(it, items) },
                )
            }

            // Index 1 treats items as regions; the block copies the array each time it runs, so
            // the inserter never gets the regions array itself.
            1 -> {
                val regionDao = repository.regionDao
                val regions = (items as List<Region>).toTypedArray()
                performSuspending(
                    regionDao.database,
                    false,
                    true,
                    { regionDao.regionQueries.insert(it, regions.copyOf()) },
                )
            }

            else -> {
                // Any index other than 0 or 1, negatives included, lands here and writes
                // identities.
                val identityDao = repository.identityDao
                val identitys = (items as List<Identity>).toTypedArray()
                performSuspending(
                    identityDao.database,
                    false,
                    true,
                    { identityDao.identityInserter.insert(it, identitys.copyOf()) },
                )
            }
        }
    }
}
