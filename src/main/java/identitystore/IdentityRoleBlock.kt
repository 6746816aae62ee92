package identitystore

import app.identity.store.IdentityRepository
import app.identity.store.deleteRole
import com.amazon.aws.console.mobile.signin.identity_model.model.Role

/** The role list's removal step (the delete dialog's confirm): deletes [role]'s row from the identity store. */
class IdentityRoleBlock(
    private val repository: IdentityRepository,
    private val role: Role,
) {
    suspend operator fun invoke() {
        repository.deleteRole(role)
    }
}
