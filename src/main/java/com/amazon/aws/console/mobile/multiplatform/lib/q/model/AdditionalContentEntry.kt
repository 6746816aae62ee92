/*
 * Serializable name-and-description pair; innerContext is optional and defaults to null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalContentEntry(
    val name: String,
    val description: String,
    val innerContext: String? = null,
)
