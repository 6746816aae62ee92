/*
 * Serializable model pairing a time period with its costs, keyed by string.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class CostsByDate(val timePeriod: TimePeriod, val total: Map<String, Cost>)
