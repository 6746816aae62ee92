package com.amazon.aws.console.mobile.multiplatform.lib.service.utils

/**
 * Tells what kind of source the "traffic" field of the security group add-rule page holds:
 * an IPv4 CIDR block (203.0.113.0/24), an IPv6 CIDR block (2001:db8::/32) or a security group
 * id (sg-0123abcd or sg-0123456789abcdef0). The rule is sent with the matching source list.
 */
object SecurityGroupsTraffic {
    private val securityGroupId = Regex("^sg-([0-9a-f]{8}|[0-9a-f]{17})$")

    fun isIPv4(traffic: String): Boolean {
        val (address, prefix) = splitCidr(traffic) ?: return false
        if (prefix !in 0..32) return false
        val octets = address.split(".")
        return octets.size == 4 && octets.all { octet ->
            octet.isNotEmpty() && octet.length <= 3 && octet.all { it.isDigit() } && octet.toInt() in 0..255
        }
    }

    fun isIPv6(traffic: String): Boolean {
        val (address, prefix) = splitCidr(traffic) ?: return false
        if (prefix !in 0..128 || !address.contains(":")) return false
        // At most one "::" shorthand, and hex groups of one to four digits around it.
        val halves = address.split("::")
        if (halves.size > 2) return false
        val groups = halves.flatMap { half -> if (half.isEmpty()) emptyList() else half.split(":") }
        if (groups.any { group -> group.isEmpty() || group.length > 4 || !group.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' } }) {
            return false
        }
        return if (halves.size == 2) groups.size < 8 else groups.size == 8
    }

    fun isSecurityGroupId(traffic: String): Boolean = securityGroupId.matches(traffic.trim())

    // "address/prefix" -> (address, prefix); null when there is no numeric prefix.
    private fun splitCidr(traffic: String): Pair<String, Int>? {
        val parts = traffic.trim().split("/")
        if (parts.size != 2) return null
        val prefix = parts[1].takeIf { p -> p.isNotEmpty() && p.all { it.isDigit() } }?.toIntOrNull() ?: return null
        return parts[0] to prefix
    }
}
