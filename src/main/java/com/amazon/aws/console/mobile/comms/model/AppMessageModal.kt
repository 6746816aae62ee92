/*
 * Serializable modal message content: title, body, button labels, plus display-once and
 * default-right-button flags.
 */
package com.amazon.aws.console.mobile.comms.model

import kotlinx.serialization.Serializable

@Serializable
data class AppMessageModal(
    val body: String,
    val displayOnce: Boolean,
    val title: String,
    val leftButtonTitle: String?,
    val rightButtonTitle: String,
    val useDefaultRightButton: Boolean
)
