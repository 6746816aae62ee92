/*
 * Serializable record for one recent resource; the icon URL defaults to null and the timestamp to
 * zero.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model

import kotlinx.serialization.Serializable

@Serializable
data class RecentResource(
    val arn: String,
    val name: String,
    val resourceType: String,
    val region: String,
    val serviceIconUrl: String? = null,
    val timestamp: Long = 0L
)
