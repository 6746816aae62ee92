/*
 * Serializable pair of a resource's arn and its list of tag strings.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class RelatedResource(
    val arn: String,
    val tags: List<String>
)
