/*
 * Streams chat responses for a SendMessageRequest. streamResponse gets the current session
 * credentials from the authentication manager, copies them into a new ACMACredentials, and passes
 * them with the request to the streaming API. Dependencies come lazily from the Koin instance that
 * getKoin returns, so KoinHolder must be ready before first use. Missing credentials give the
 * caller an empty flow, not an error.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.service

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import com.amazon.aws.console.mobile.multiplatform.lib.q.QStreamingApi
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QStreamingEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SendMessageRequest
import app.util.KoinHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ObnoDorService : KoinComponent {
    private val api: API by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val qStreamingApi: QStreamingApi by inject()

    /**
     * Every injected property resolves from this Koin instance, not from a global default.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Perform an API request to stream the response for the provided
     * SendMessageRequest data class object.
     */
    suspend fun streamResponse(request: SendMessageRequest): Flow<QStreamingEvent> {
        // Starts empty so that a null credential lookup returns a flow that completes without
        // emitting.
        var flow: Flow<QStreamingEvent> = emptyFlow()

        val acmaCredentials = authenticationManager.getACMACredentialsForKMP()

        if (acmaCredentials != null) {
            // Only the call that builds the flow runs on the IO dispatcher. The flow is stored in
            // the outer variable and returned after the block ends.
            withContext(Dispatchers.IO) {
                flow = qStreamingApi.postSendMessageRequest(
                    ACMACredentials(
                        acmaCredentials.sessionId,
                        acmaCredentials.sessionKey,
                        acmaCredentials.sessionToken
                    ),
                    request
                )
            }
        }

        return flow
    }
}
