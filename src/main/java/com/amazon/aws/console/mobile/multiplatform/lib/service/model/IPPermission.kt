/*
 * Serializable model of one permission rule: a protocol, a from/to port pair kept as strings, and
 * nullable arrays of IPv4 ranges, IPv6 ranges and user-group pairs. Equality and hashing are
 * overridden, since data-class defaults compare arrays by identity.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class IPPermission(
    var ipProtocol: String? = null,
    var fromPort: String? = null,
    var toPort: String? = null,
    var ipv4Ranges: Array<IPv4Range>? = null,
    var ipv6Ranges: Array<IPv6Range>? = null,
    var userIdGroupPairs: Array<UserIdGroupPair>? = null
) {
    // Array properties are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class; a null other fails here.
        if (javaClass != other?.javaClass) return false

        other as IPPermission

        if (ipProtocol != other.ipProtocol) return false
        if (fromPort != other.fromPort) return false
        if (toPort != other.toPort) return false
        // Two null arrays match; a null and a non-null array do not.
        if (!ipv4Ranges.contentEquals(other.ipv4Ranges)) return false
        if (!ipv6Ranges.contentEquals(other.ipv6Ranges)) return false
        if (!userIdGroupPairs.contentEquals(other.userIdGroupPairs)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ipProtocol?.hashCode() ?: 0
        result = 31 * result + (fromPort?.hashCode() ?: 0)
        result = 31 * result + (toPort?.hashCode() ?: 0)
        // A null array adds 0, matching how equals treats nulls.
        result = 31 * result + (ipv4Ranges?.contentHashCode() ?: 0)
        result = 31 * result + (ipv6Ranges?.contentHashCode() ?: 0)
        result = 31 * result + (userIdGroupPairs?.contentHashCode() ?: 0)
        return result
    }
}
