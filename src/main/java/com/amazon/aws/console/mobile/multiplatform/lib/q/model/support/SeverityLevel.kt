/*
 * Serializable severity record: code, name and maximum response time in minutes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class SeverityLevel(
    val code: String,
    val name: String,
    val maxResponseTimeMinutes: Int,
)
