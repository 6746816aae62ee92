/*
 * Serializable code-and-value message pair; both fields are optional and decode as null when
 * missing.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

@Serializable
data class CWMessageData(
    val code: String? = null,
    val value: String? = null
)
