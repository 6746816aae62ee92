/*
 * Declares the networking contract that the app's network layer implements. It exposes two
 * observable states (a banner message, and a signal to force logout) alongside several request
 * methods that differ mainly in how they return results. One method returns a `NetworkResult`, one
 * a status code paired with the body, one a `NetworkResponse`, and one a parsed layout. A generic
 * `retryIO` helper wraps suspend blocks tied to a request path.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.LayoutResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResponse
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.coroutines.flow.StateFlow

interface NetworkingServiceInterface {

    /**
     * Nullable, so it may hold no message; otherwise it pairs the message text with the
     * `MessageBannerType` used to show it.
     */
    val networkMessage: StateFlow<Pair<String, MessageBannerType>?>

    val forceLogout: StateFlow<Unit?>

    /**
     * Takes a full URL with optional extra headers. Unless overridden, it sends a GET using the
     * default identity, without URL encoding.
     */
    suspend fun apiRequest(
        url: String,
        headers: Map<String, String>? = null,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any>? = null,
        isAppSyncSilentAuth: Boolean? = false,
        tokenType: AuthenticationIdentityType? = AuthenticationIdentityType.DefaultIdentity,
        urlEncoded: Boolean = false,
        shouldRemoveBodyWhenRequest: Boolean = false
    ): NetworkResult<String>

    /**
     * Takes a path rather than a full URL, can override the region and identity used, and returns
     * the status code with an optional body.
     */
    suspend fun requestFromAPI(
        path: String,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any>? = null,
        tokenType: AuthenticationIdentityType? = AuthenticationIdentityType.DefaultIdentity,
        regionID: String? = null,
        identity: KMPIdentity? = null,
        isAppSyncSilentAuth: Boolean? = false,
        shouldReplaceToken: Boolean = false
    ): Pair<Int, String?>

    /**
     * Takes the same parameters and defaults as `apiRequest`, but returns a `NetworkResponse`
     * instead of a `NetworkResult`.
     */
    suspend fun requestUrl(
        url: String,
        headers: Map<String, String>? = null,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any>? = null,
        isAppSyncSilentAuth: Boolean? = false,
        tokenType: AuthenticationIdentityType? = AuthenticationIdentityType.DefaultIdentity,
        urlEncoded: Boolean = false,
        shouldRemoveBodyWhenRequest: Boolean = false
    ): NetworkResponse

    /**
     * `forceReload` defaults to false.
     */
    suspend fun requestLayout(layoutURL: String, forceReload: Boolean = false): LayoutResponse?

    suspend fun <T> retryIO(
        times: Int = 2,
        initialDelay: Long = 1000,
        maxDelay: Long = 20000,
        factor: Int = 2,
        requestPath: String,
        block: suspend () -> T
    ): T

    companion object {
        const val CONTENT_TYPE_JSON = "application/json"
    }
}
