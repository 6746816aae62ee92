/*
 * Serializable sort settings with no defaults, so decoding needs property, desc and inAlarmFirst
 * present.
 */
package com.amazon.aws.console.mobile.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileSDKSortOptions(
    val property: String,
    val desc: Boolean,
    val inAlarmFirst: Boolean
)
