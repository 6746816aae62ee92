/*
 * Models a filter expression serialized under capitalized JSON keys; And and Or nest further
 * expressions, forming a tree.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the input decode to null.
 */
@Serializable
data class CostExpression(
    @SerialName("Dimensions") val dimensions: CostDimensionValues? = null,
    @SerialName("Tags") val tags: CostKeyedValues? = null,
    @SerialName("CostCategories") val costCategories: CostKeyedValues? = null,
    @SerialName("And") val and: List<CostExpression>? = null,
    @SerialName("Or") val or: List<CostExpression>? = null,
)
