/*
 * Serializable holder for recent services; a missing list decodes as empty.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class RecentServiceResponse (
    val recents: List<RecentService> = emptyList()
)
