/*
 * Serializable pair of an item's display name and its Float value.
 */
package com.amazon.aws.console.mobile.model.cost

import kotlinx.serialization.Serializable

@Serializable
data class ProcessedGroup(val itemName: String, val value: Float)
