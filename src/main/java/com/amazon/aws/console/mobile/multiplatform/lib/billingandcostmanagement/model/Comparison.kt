/*
 * Serializable record of an attribute, its list of values and a match option; all three are
 * required because none has a default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class Comparison(
    val attribute: String,
    val values: List<String>,
    val matchOption: String
)
