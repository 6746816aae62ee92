/*
 * Pairs a Long timestamp with a Double value as one immutable data point.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

data class ACMADataPoint(
    val timestamp: Long,
    val value: Double
)
