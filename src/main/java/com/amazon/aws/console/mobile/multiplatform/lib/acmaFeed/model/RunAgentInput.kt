/*
 * Holds the input for one agent run as a kotlinx-serializable value: thread and run identifiers,
 * the message list, free-form JSON tools, context and state, and optional credentials, client
 * signals and header-style metadata.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
data class RunAgentInput(
    val threadId: String,
    val runId: String,
    val messages: List<AgentMessage>,
    val tools: List<JsonElement> = emptyList(),
    val context: List<JsonElement> = emptyList(),
    val state: JsonObject = JsonObject(emptyMap()),
    val forwardedProps: JsonObject = JsonObject(emptyMap()),
    val a2uiClientCapabilities: JsonElement,
    val credentials: AgentCredentials? = null,
    val clientSignals: List<ClientSignal>? = null,
    val clientSignalsPending: Boolean = false,
    @SerialName("x-amz-request-id") val xAmzRequestId: String? = null,
    val region: String? = null,
    @SerialName("user-agent") val userAgent: String? = null,
    @SerialName("x-aws-mc-uuid") val xAwsMcUuid: String? = null,
    @SerialName("x-aws-mc-client") val xAwsMcClient: String? = null,
    @SerialName("x-aws-mc-version-name") val xAwsMcVersionName: String? = null,
)
