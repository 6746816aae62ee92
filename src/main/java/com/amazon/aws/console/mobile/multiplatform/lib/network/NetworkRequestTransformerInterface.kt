package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkAuthData

/**
 * Builds the headers that every request needs. Callers pass their own headers in and receive a new
 * map or auth data back. When identity is null, getAuthDataForIdentity falls back to the current
 * identity and returns only the plain headers if there is none.
 */
interface NetworkRequestTransformerInterface {

    /**
     * Fetches the default headers
     */
    suspend fun getACMANetworkHeaders(headers: Map<String, String>, pid: String): Map<String, String>

    /**
     * Returns network authentication headers for current user.
     */
    suspend fun getAuthDataForIdentity(identity: KMPIdentity? = null, headers: Map<String, String>, skipMbtc3Header: Boolean): ACMANetworkAuthData

    /**
     * Gives the ARN for the current identity
     */
    fun identityARN(): String?

    /**
     * Gives access to regionId
     */
    fun regionId(): String

}
