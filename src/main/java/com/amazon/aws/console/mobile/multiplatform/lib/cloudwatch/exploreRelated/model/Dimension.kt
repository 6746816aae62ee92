/*
 * Serializable name/value pair whose capitalized JSON keys Name and Value map to lowercase Kotlin
 * properties.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Dimension(
    @SerialName("Name") val name: String,
    @SerialName("Value") val value: String
)
