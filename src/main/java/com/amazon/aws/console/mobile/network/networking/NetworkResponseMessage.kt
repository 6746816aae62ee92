/*
 * Serializable JSON shape carrying one message string from response bodies.
 */
package com.amazon.aws.console.mobile.network.networking

import kotlinx.serialization.Serializable

@Serializable
data class NetworkResponseMessage(val message : String)
