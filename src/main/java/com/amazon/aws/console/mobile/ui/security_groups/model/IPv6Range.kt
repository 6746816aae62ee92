/*
 * Serializable value pairing an IPv6 CIDR block with an optional description.
 */
package com.amazon.aws.console.mobile.ui.security_groups.model

import kotlinx.serialization.Serializable

@Serializable
data class IPv6Range(
    var cidrIpv6: String,
    var description: String? = null)
