/*
 * Serializable sort settings; all three fields are required, having no defaults.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileSDKSortOptions(
    val property: String,
    val desc: Boolean,
    val inAlarmFirst: Boolean,
)
