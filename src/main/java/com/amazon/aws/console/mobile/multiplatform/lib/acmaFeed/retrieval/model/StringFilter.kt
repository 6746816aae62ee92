package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the values used to filter a search by string.
 */
@Serializable
data class StringFilter(
    /**
     * The pattern that you want to apply to the specified field.
     */
    @SerialName("Value")
    val value: String,

    /**
     * The comparison operation to apply to the specified field.
     */
    @SerialName("Comparison")
    val comparison: String
)
