package com.amazon.aws.console.mobile.comms.model

import kotlinx.serialization.Serializable

/** A message the service sends to the app: shown as a banner and/or a dialog (modal). */
@Serializable
data class AppMessage(
    val id: String,
    val version: Double,
    val banner: AppMessageBanner? = null,
    val modal: AppMessageModal? = null,
    val customData: Map<String, String>? = null
)

@Serializable
data class AppMessageBanner(
    val type: String,
    val title: String,
    val message: String,
    val showOnce: Boolean? = null
)

/** Sent back when the user accepts a message, so it is not shown again. */
@Serializable
data class AppMessageAcknowledgement(
    val id: String,
    val version: Double
)
