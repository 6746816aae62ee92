/*
 * Serializable model of one security-group permission: protocol, port bounds kept as strings, and
 * optional arrays of IPv4 ranges, IPv6 ranges and user/group pairs. Because Kotlin arrays compare
 * by reference, equals and hashCode are overridden together so equal objects always hash alike.
 */
package com.amazon.aws.console.mobile.ui.security_groups.model

import kotlinx.serialization.Serializable

@Serializable
data class IPPermission(
    var ipProtocol: String? = null,
    var fromPort: String? = null,
    var toPort: String? = null,
    var ipv4Ranges: Array<IPv4Range>? = null,
    var ipv6Ranges: Array<IPv6Range>? = null,
    var userIdGroupPairs: Array<UserIdGroupPair>? = null,
) {
    // Arrays are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null (other?.javaClass is null) and any subclass instance.
        if (javaClass != other?.javaClass) return false

        other as IPPermission

        if (ipProtocol != other.ipProtocol) return false
        if (fromPort != other.fromPort) return false
        if (toPort != other.toPort) return false
        // A null array matches only another null; non-null arrays must hold equal elements in the
        // same order.
        if (ipv4Ranges != null) {
            if (other.ipv4Ranges == null) return false
            if (!ipv4Ranges.contentEquals(other.ipv4Ranges)) return false
        } else if (other.ipv4Ranges != null) return false
        if (ipv6Ranges != null) {
            if (other.ipv6Ranges == null) return false
            if (!ipv6Ranges.contentEquals(other.ipv6Ranges)) return false
        } else if (other.ipv6Ranges != null) return false
        if (userIdGroupPairs != null) {
            if (other.userIdGroupPairs == null) return false
            if (!userIdGroupPairs.contentEquals(other.userIdGroupPairs)) return false
        } else if (other.userIdGroupPairs != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ipProtocol?.hashCode() ?: 0
        result = 31 * result + (fromPort?.hashCode() ?: 0)
        result = 31 * result + (toPort?.hashCode() ?: 0)
        // Null hashes to 0 but an empty array hashes to 1, consistent with equals treating null
        // and empty as different.
        result = 31 * result + (ipv4Ranges?.contentHashCode() ?: 0)
        result = 31 * result + (ipv6Ranges?.contentHashCode() ?: 0)
        result = 31 * result + (userIdGroupPairs?.contentHashCode() ?: 0)
        return result
    }
}
