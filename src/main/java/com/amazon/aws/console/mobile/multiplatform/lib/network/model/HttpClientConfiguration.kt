/*
 * Groups socket and request timeouts in milliseconds, a connection timeout that defaults to 20000,
 * and an optional Ktor log level that is null by default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import io.ktor.client.plugins.logging.LogLevel

data class HttpClientConfiguration(
    val socketTimeoutInMillis: Long = 30L * 1000L,
    val requestTimeoutInMillis: Long = 60L * 1000L,
    val connectionTimeout: Long = 20L * 1000L,
    val logLevel: LogLevel? = null
)
