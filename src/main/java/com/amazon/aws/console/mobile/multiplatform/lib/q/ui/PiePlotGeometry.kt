package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The index of the donut slice under the point (x, y) of a width x height area whose ring is
 * ringThicknessPx thick at its outer edge, or null when the point is off the ring or nothing is
 * drawn. Slices run clockwise from twelve o'clock, each covering its value's share of total.
 */
internal fun sliceIndexAt(
    x: Float,
    y: Float,
    width: Int,
    height: Int,
    ringThicknessPx: Float,
    sliceValues: List<Pair<String, Double>>,
    total: Double,
): Int? {
    if (total <= 0.0) return null
    val dx = x - width / 2f
    val dy = y - height / 2f
    val distance = sqrt(dx * dx + dy * dy)
    val outerRadius = min(width, height) / 2f
    if (distance > outerRadius || distance < outerRadius - ringThicknessPx) return null
    // atan2 measures from three o'clock; a quarter turn moves the zero to twelve o'clock.
    var angle = Math.toDegrees(atan2(dy, dx).toDouble()) + 90.0
    if (angle < 0.0) angle += 360.0
    var end = 0.0
    sliceValues.forEachIndexed { index, slice ->
        end += slice.second / total * 360.0
        if (angle < end) return index
    }
    return null
}
