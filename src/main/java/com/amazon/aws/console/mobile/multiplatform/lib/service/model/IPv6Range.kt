package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails without cidrIpv6; description may be omitted and stays null.
 */
@Serializable
data class IPv6Range(
    /**
     * The IPv6 CIDR range. You can either specify a single IPv6 address, or a range
     * of IPv6 addresses in CIDR notation.
     */
    var cidrIpv6: String,
    var description: String? = null,
)
