/*
 * Serializable chart series: a titled list of BillieDataPoint values, with type "bar" unless
 * another is given.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact

import kotlinx.serialization.Serializable

@Serializable
data class BillieSeries(
    val title: String,
    val type: String = "bar",
    val data: List<BillieDataPoint>,
)
