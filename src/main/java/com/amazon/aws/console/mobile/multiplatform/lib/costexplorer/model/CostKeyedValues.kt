/*
 * Serializable key with optional Values and MatchOptions string lists, which decode as null when
 * absent from the input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CostKeyedValues(
    @SerialName("Key")
    val key: String,
    @SerialName("Values")
    val values: List<String>? = null,
    @SerialName("MatchOptions")
    val matchOptions: List<String>? = null,
)
