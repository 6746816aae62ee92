/*
 * Serializable batch of ClientSignal entries numbered by seq and tagged with a fixed type string.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault keeps type in the JSON even when it equals its default value.
 */
@Serializable
data class ClientSignalsBatch(
    @EncodeDefault
    val type: String = "client_signals_batch",
    val seq: Int,
    val signals: List<ClientSignal>
)
