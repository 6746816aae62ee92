/*
 * Serializable error body whose JSON key __type maps to type, which is optional unlike message.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(
    @SerialName("__type") val type: String? = null,
    val message: String,
)
