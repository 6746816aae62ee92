/*
 * Serializable pair of start and end strings describing a time span.
 */
package com.amazon.aws.console.mobile.model.cost

import kotlinx.serialization.Serializable

@Serializable
data class TimePeriod(
    val end: String,
    val start: String
)
