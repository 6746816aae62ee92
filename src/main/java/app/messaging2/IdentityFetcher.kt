/*
 * Runs as a suspend block that takes a CoroutineScope, so it can be passed straight to async,
 * though the scope is unused.
 */
package app.messaging2

import app.cookies.IdentityManager
import comms.storage.CommunicationRepository
import comms.storage.getAllMessageRefs
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Branch 0 loads the stored identities, any other branch the stored message records.
class IdentityFetcher(
    private val owner: AppMessageViewModel,
    private val branch: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (branch) {
            // A null result from loadPreferences becomes an empty identity list, so callers
            // casting to a list never get null.
            0 -> (owner.sessionState as IdentityManager)
                .loadPreferences() ?: emptyList<Identity>()
            else -> {
                val store = owner.appMessageStore as CommunicationRepository
                // Only the message-record read moves to the IO dispatcher.
                withContext(Dispatchers.IO) {
                    store.getAllMessageRefs()
                }
            }
        }
    }
}
