package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

/**
 * Represents a support service
 */
@Serializable
data class SupportService(
    val code: String,
    val name: String,
    val categories: List<SupportServiceCategory>,
)
