/*
 * Serializable key attributes where only Type is required; the other four fields default to null
 * when missing from the input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.Serializable

@Serializable
data class KeyAttributes(
    val Type: String,
    val ResourceType: String? = null,
    val Identifier: String? = null,
    val Name: String? = null,
    val Environment: String? = null
)
