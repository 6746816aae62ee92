package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

/**
 * Represents a list of network protocols
 *
 * @property protocols Array of network protocols
 */
@Serializable
data class NetworkProtocols(var protocols: Array<NetworkProtocol>) {
    // Compares the protocols by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkProtocols) return false

        // Order matters, and each element is compared with NetworkProtocol's content-based equals.
        if (!protocols.contentEquals(other.protocols)) return false

        return true
    }

    override fun hashCode(): Int {
        // Consistent with contentEquals, so equal lists hash alike as set members or map keys.
        return protocols.contentHashCode()
    }
}
