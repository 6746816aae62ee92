/*
 * Holds one streamed event in a single flat serializable record: only `type` is required, and
 * every other field is optional.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * With null defaults, decoding accepts JSON that omits any field but `type`; the JsonElement
 * fields keep input, result, rawEvent and value as untyped JSON trees.
 */
@Serializable
data class AguiEvent(
    val type: String,
    val threadId: String? = null,
    val runId: String? = null,
    val parentRunId: String? = null,
    val timestamp: Long? = null,
    val input: JsonElement? = null,
    val result: JsonElement? = null,
    val rawEvent: JsonElement? = null,
    val stepName: String? = null,
    val name: String? = null,
    val value: JsonElement? = null,
    val message: String? = null,
    val code: String? = null,
    val messageId: String? = null,
    val delta: String? = null,
    val role: String? = null,
)
