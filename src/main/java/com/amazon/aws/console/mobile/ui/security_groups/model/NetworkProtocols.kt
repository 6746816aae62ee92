/*
 * Serializable wrapper for an array of NetworkProtocol entries whose equality and hash are based
 * on the array's contents rather than its identity.
 */
package com.amazon.aws.console.mobile.ui.security_groups.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkProtocols(
    var protocols: Array<NetworkProtocol>
) {
    // Arrays need content-based comparison instead of reference equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NetworkProtocols
        if (!protocols.contentEquals(other.protocols)) return false
        return true
    }

    /**
     * Uses contentHashCode to match contentEquals in equals, so instances with equal contents also
     * share a hash.
     */
    override fun hashCode(): Int = protocols.contentHashCode()
}
