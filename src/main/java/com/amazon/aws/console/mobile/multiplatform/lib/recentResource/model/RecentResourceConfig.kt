package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model

/**
 * Both callbacks default to doing nothing, so callers only pass the ones they handle.
 */
data class RecentResourceConfig(
    // Invoked when a recent resource is clicked
    val onResourceClick: (RecentResource) -> Unit = {},
    // Invoked when the recent resources header is clicked
    val onHeaderClick: () -> Unit = {}
)
