/*
 * Serializable filter carrying event status codes; decoding fails without the list.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.Serializable

@Serializable
data class HealthEventFilter(
    val eventStatusCodes: List<String>,
)
