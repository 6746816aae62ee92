/*
 * Serializable model of one IPv4 CIDR block with optional description.
 */
package com.amazon.aws.console.mobile.ui.security_groups.model

import kotlinx.serialization.Serializable

@Serializable
data class IPv4Range(
    var cidrIp: String,
    var description: String? = null,
)
