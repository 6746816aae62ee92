/*
 * Serializable bundle of stacked-chart points, label strings and float totals for
 * kotlinx.serialization.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class StackChartData(
    val points: List<StackChartPoint>,
    val labels: List<String>,
    val categorizedTotal: List<Float>
)
