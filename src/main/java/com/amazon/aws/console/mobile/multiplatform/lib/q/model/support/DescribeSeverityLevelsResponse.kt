/*
 * Serializable response that wraps a non-nullable list of SeverityLevel entries.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class DescribeSeverityLevelsResponse(
    val severityLevels: List<SeverityLevel>,
)
