/*
 * Runs the verify-account action for the given identity and variant on the IO dispatcher,
 * suspending the caller until that action finishes.
 */
package app.signin3

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyIdentityLauncher(private val viewModel: SignInViewModel, private val identity: Identity, private val variant: Int) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            VerifyAccountAction(viewModel, identity, variant)()
        }
    }
}
