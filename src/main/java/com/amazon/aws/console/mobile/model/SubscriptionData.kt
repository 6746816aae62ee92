/*
 * Serializable record of one subscribed resource; only the description may be null.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionData(
    val resourceArn: String,
    val resourceName: String,
    val resourceDescription: String?,
    val subscriptionTimestamp: Long
)
