package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

/**
 * Internal latency tracking structure
 */
data class FeedLatencyMetrics(
    val credentialsMs: Long? = null,
    val clientSignalsMs: Long? = null,
    val wsHandshakeMs: Long? = null,
    val connectToRunStartedMs: Long? = null,

    val stepStartTimes: Map<String, Long> = emptyMap(),
    val stepDurationsMs: Map<String, Long> = emptyMap(),

    val firstCardMs: Long? = null,
    val runStartedMs: Long? = null,
    val totalPipelineMs: Long? = null,
    val totalFromConnectMs: Long? = null,
)
