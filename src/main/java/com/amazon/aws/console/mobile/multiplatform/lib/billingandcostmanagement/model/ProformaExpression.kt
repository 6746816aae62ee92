/*
 * Forms a recursive serializable tree; each node's fields, including nested child expressions, may
 * be null or absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class ProformaExpression(
    val logicalOperator: String? = null,
    val comparison: Comparison? = null,
    val expressions: List<ProformaExpression>? = null
)
