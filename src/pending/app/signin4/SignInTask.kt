/*
 * For type 0, collects the launcher's session updates through a CompletionFlow ending in
 * SessionCleaner. For any other type, collects them through SignInCompletion with a
 * CollectorLambda.
 */
package app.signin4

import app.auth2.SignInListener
import app.closures.CollectorLambda
import app.flow.CompletionFlow
import app.flow.Flows

class SignInTask(
    private val signInLauncher: SignInLauncher,
    private val config: SignInListener,
    private val rnd: String,
    private val type: Int
) : suspend (Any?) -> Unit {

    /**
     * The argument is ignored; only type selects the path.
     */
    override suspend fun invoke(p1: Any?) {
        when (type) {
            0 -> run()
            else -> observe()
        }
    }

    // Collects the session updates and clears the stored sessions on completion.
    suspend fun run() {
        val updates = signInLauncher.repository.sessionUpdates
        // rnd becomes the cleaner's key, and an empty rnd clears every stored session.
        val session = SessionCleaner(signInLauncher, config, rnd)
        Flows.collect(CompletionFlow(updates, session))
    }

    suspend fun observe() {
        val updates = signInLauncher.repository.sessionUpdates
        val completion = SignInCompletion(signInLauncher, config, null)
        CompletionFlow(updates, completion).collect(CollectorLambda(rnd, signInLauncher, config, 5))
    }
}
