/*
 * Writes one role through the role DAO inside a Room write transaction; caseIndex only decides
 * which number RoleWriteAction receives.
 */
package app.identity.store

import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import androidx.room.util.performSuspending

class RoleUpdateTask(
    private val caseIndex: Int,
    private val repository: IdentityRepository,
    private val role: Role,
) {

    suspend fun run() {
        val roleDao = repository.roleDao
        when (caseIndex) {
            // Index 0 passes 1 to RoleWriteAction and every other index passes 0; the flags false,
            // true ask Room for a writable connection inside a transaction.
            0 -> performSuspending(
                roleDao.database,
                false,
                true,
                RoleWriteAction(roleDao, role, 1),
            )

            else -> performSuspending(
                roleDao.database,
                false,
                true,
                RoleWriteAction(roleDao, role, 0),
            )
        }
    }
}
