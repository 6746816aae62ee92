/*
 * Serializable chart point holding one float time with value, color and label lists.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class StackChartPoint(
    val time: Float,
    val value: FloatArray,
    val colors: IntArray,
    val labels: List<String>
)
