/*
 * Serializable name-and-integer pair whose fields are var, so either can change after decoding.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class Code(
    var name: String,
    var code: Int
)
