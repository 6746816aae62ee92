/*
 * Serializable IPv4 CIDR entry; cidrIp required, description optional.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class IPv4Range(var cidrIp: String, var description: String? = null)
