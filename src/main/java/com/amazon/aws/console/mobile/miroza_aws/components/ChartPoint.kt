/*
 * Holds one serializable chart sample, pairing a float time with a float value.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class ChartPoint(
    val time: Float,
    val value: Float
)
