/*
 * One dimension value with string attributes; both fields have defaults, so JSON lacking "Value"
 * or "Attributes" still decodes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DimensionValue(
    @SerialName("Value")
    val value: String = "",
    @SerialName("Attributes")
    val attributes: Map<String, String> = emptyMap(),
)
