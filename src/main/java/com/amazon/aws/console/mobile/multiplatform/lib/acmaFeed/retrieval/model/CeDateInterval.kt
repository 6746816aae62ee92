/*
 * Pairs a start date and an end date as unchecked strings, serialized under the StartDate and
 * EndDate keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CeDateInterval(
    @SerialName("StartDate") val startDate: String,
    @SerialName("EndDate") val endDate: String,
)
