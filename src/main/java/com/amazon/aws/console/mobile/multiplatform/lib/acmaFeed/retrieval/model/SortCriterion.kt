package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A field and order used to sort items.
 */
@Serializable
data class SortCriterion(
    /**
     * A constant that identifies a sortable field.
     */
    @SerialName("Field")
    val field: String,

    /**
     * The sort order to apply to the field.
     */
    @SerialName("SortOrder")
    val sortOrder: String
)
