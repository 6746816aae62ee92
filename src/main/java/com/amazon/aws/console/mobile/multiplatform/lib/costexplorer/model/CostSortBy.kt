/*
 * Serializable sort criterion pairing a key with an order string, written under capitalized JSON
 * names.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CostSortBy(
    @SerialName("Key")
    val key: String,
    @SerialName("SortOrder")
    val sortOrder: String,
)
