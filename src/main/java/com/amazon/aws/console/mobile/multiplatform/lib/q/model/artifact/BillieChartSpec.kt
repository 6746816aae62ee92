/*
 * Serializable chart description: a title, optional y-axis title, unit and granularity, a
 * horizontal-bar flag, and its series.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact

import kotlinx.serialization.Serializable

@Serializable
data class BillieChartSpec(
    val title: String,
    val yTitle: String? = null,
    val unit: String? = null,
    val horizontalBars: Boolean = false,
    val granularity: String? = null,
    val series: List<BillieSeries>,
)
