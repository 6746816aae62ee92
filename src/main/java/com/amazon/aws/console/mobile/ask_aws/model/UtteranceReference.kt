/*
 * Describes a reference by id, title and url; inlineText defaults to null, so serialized input may
 * omit it.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class UtteranceReference(
    val id: String,
    val title: String,
    val url: String,
    val inlineText: String? = null,
)
