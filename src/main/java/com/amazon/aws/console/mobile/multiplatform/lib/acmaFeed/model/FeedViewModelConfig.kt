/*
 * Bundles feed view model settings: an optional three-string card action callback, an optional
 * local server URL, service ids and display flags.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

/**
 * Every field has a default, so a call with no arguments gives no callback, no URL and no ids.
 */
data class FeedViewModelConfig(
    val onCardAction: ((String, String, Map<String, String>) -> Unit)? = null,
    val localServerUrl: String? = null,
    val availableServiceIds: List<String> = emptyList(),
    val showDebugButton: Boolean = false,
    val showLocalToggle: Boolean = false,
    val showKiroCliButton: Boolean = true
)
