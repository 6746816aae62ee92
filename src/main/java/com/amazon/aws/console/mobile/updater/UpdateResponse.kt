/*
 * Serializable top-level response whose updates field holds the PlatformUpdates.
 */
package com.amazon.aws.console.mobile.updater

import kotlinx.serialization.Serializable

@Serializable
data class UpdateResponse(val updates: PlatformUpdates)
