/*
 * Serializable wrapper around one field: a list of message strings.
 */
package com.amazon.aws.console.mobile.comms.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseAppMessage(
    val messages: List<String>
)
