/*
 * Serializable model holding a label, an investigation payload and default text that may be
 * omitted, leaving it null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class CloudWatchTroubleshootingLink(
    val label: String,
    val investigationPayload: String,
    val defaultText: String? = null,
)
