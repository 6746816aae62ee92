/*
 * Wraps a CardAction with a version string that defaults to "v0.9".
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

import kotlinx.serialization.Serializable

@Serializable
data class CardActionEvent(
    val version: String = "v0.9",
    val action: CardAction
)
