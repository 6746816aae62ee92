/*
 * Runs one of two identity-switch steps as a suspending function, with the constructor's parameter
 * order deciding which. The identity-first constructor hands all four values to
 * IdentitySwitchBlock on the IO dispatcher. The viewModel-first constructor saves the session,
 * logs a switch event and marks the session authenticated.
 */
package app.signin2

import app.identity.IdentitySwitchBlock
import app.signin5.SignInSdkSession
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwitchIdentityJob private constructor(
    private val mode: Int,
    private val identity: Identity,
    private val session: SignInSdkSession,
    private val viewModel: SignOutManager,
    private val entryPoint: String,
) : suspend () -> Unit {

    constructor(
        identity: Identity,
        session: SignInSdkSession,
        viewModel: SignOutManager,
        entryPoint: String,
    ) : this(0, identity, session, viewModel, entryPoint)

    constructor(
        viewModel: SignOutManager,
        identity: Identity,
        session: SignInSdkSession,
        entryPoint: String,
    ) : this(1, identity, session, viewModel, entryPoint)

    /**
     * Mode 0 suspends until the block completes on Dispatchers.IO.
     */
    override suspend operator fun invoke() : Unit {
        when (mode) {
            0 -> {
                withContext(
                    Dispatchers.IO,
                    IdentitySwitchBlock(identity, session, viewModel, entryPoint, null, 6, false),
                )
            }

            else -> {
                // The session is saved before authenticated is set to true, so observers of that
                // flag see the change only after saving returns.
                viewModel.rolesViewModel.value.saveSession(
                    identity,
                    session.session.creds,
                    entryPoint,
                )
                viewModel.analytics.value.logUserEvent("a_r_switch", value = 0)
                viewModel.session.authenticated.postValue(true)
            }
        }
    }
}
