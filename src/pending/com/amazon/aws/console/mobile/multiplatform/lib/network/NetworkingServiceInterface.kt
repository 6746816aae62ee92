package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.LayoutResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Network contract for the shared console client; implementations report failures through the two
 * state flows as well as through return values.
 */
interface NetworkingServiceInterface {

    val networkMessage: StateFlow<String?>

    /**
     * First value is true when a logout is demanded; second carries the request URL that triggered
     * it.
     */
    val forceLogout: StateFlow<Pair<Boolean, String?>>

    suspend fun apiRequest(
        path: String,
        headers: Map<String, String>? = null,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any?>? = null,
        silent: Boolean? = false,
        identityType: AuthenticationIdentityType = AuthenticationIdentityType.DefaultIdentity,
        skipUnauthorized: Boolean = false,
        skipACMAHeaders: Boolean = false
    ): NetworkResult<String?>

    /**
     * Returns the body text with a live status instead of a NetworkResult, so callers must check
     * both halves for null.
     */
    suspend fun requestFromAPI(
        path: String,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any?>? = null,
        identityType: AuthenticationIdentityType = AuthenticationIdentityType.DefaultIdentity,
        cacheKey: String? = null,
        identity: KMPIdentity? = null,
        silent: Boolean? = false,
        skipACMAHeaders: Boolean = false
    ): Pair<String?, LiveState.STATUS?>

    suspend fun requestUrl(
        path: String,
        headers: Map<String, String>? = null,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any?>? = null,
        silent: Boolean? = false,
        identityType: AuthenticationIdentityType = AuthenticationIdentityType.DefaultIdentity,
        skipUnauthorized: Boolean = false,
        skipACMAHeaders: Boolean = false
    ): NetworkResponse

    /**
     * Returns null rather than throwing when the layout cannot be fetched or is empty.
     */
    suspend fun requestLayout(identifier: String, shouldSkipACMAHeaders: Boolean = false): LayoutResponse?

    suspend fun <T> retryIO(
        maxAttempts: Int = 2,
        initialDelayMillis: Long = 1000,
        maxDelayMillis: Long = 20000,
        factor: Int = 2,
        message: String? = null,
        block: suspend () -> T
    ): T

    companion object {
        const val CONTENT_TYPE_JSON = "application/json"
    }
}
