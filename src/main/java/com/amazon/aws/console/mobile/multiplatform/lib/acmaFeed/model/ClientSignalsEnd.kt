package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Marks the end of the client signal stream; totalBatches lets the receiver check that every batch
 * arrived.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class ClientSignalsEnd(
    // Always written, even when it holds the default value
    @EncodeDefault
    val type: String = "client_signals_end",
    val totalBatches: Int,
)
