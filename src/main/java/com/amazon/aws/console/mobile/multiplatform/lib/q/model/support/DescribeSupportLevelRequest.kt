/*
 * Serializable request for the support level, with language defaulting to "en" and dryRun left
 * null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class DescribeSupportLevelRequest(
    val language: String = "en",
    val dryRun: Boolean? = null
)
