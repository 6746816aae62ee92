/*
 * Serializable response that wraps a non-nullable list of SupportService entries.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class DescribeServicesResponse(
    val services: List<SupportService>,
)
