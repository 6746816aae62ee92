package app.identity.store

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.DispatchLambda
import database.DatabaseTransactions

/**
 * The type of items must match caseIndex: 1 expects Region and any value above 1 expects Identity.
 * The casts are unchecked, so a mismatch only fails later, when an element is read.
 */
class SyncResourcesTask(
    private val caseIndex: Int,
    private val repository: IdentityRepository,
    private val items: List<Any>,
) {

    suspend fun run() {
        when (caseIndex) {
            0 -> {
                val roleDao = repository.roleDao
                DatabaseTransactions.transaction(
                    roleDao.database,
                    false,
                    true,
                    DispatchLambda(28, roleDao, items),
                )
            }

            1 -> {
                val regionDao = repository.regionDao
                // The array is copied again before it is handed over, so the action gets its own
                // array, separate from the one built here.
                val regions = (items as List<Region>).toTypedArray()
                DatabaseTransactions.transaction(
                    regionDao.database,
                    false,
                    true,
                    DispatchLambda(27, regionDao, regions.copyOf()),
                )
            }

            else -> {
                val identityDao = repository.identityDao
                val identitys = (items as List<Identity>).toTypedArray()
                DatabaseTransactions.transaction(
                    identityDao.database,
                    false,
                    true,
                    DispatchLambda(25, identityDao, identitys.copyOf()),
                )
            }
        }
    }
}
