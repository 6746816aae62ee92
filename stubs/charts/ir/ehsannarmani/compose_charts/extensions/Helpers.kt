// Stand-in for the helper functions of the Compose chart library io.github.ehsannarmani:compose-charts
// (not served here): the scale arithmetic the app's own chart (components.ui.ACMALineChart) uses.
package ir.ehsannarmani.compose_charts.extensions

/** The distance in pixels of [value] above the bottom of a [total]-pixel area that spans minValue..maxValue. */
fun calculateOffset(maxValue: Double, minValue: Double, total: Float, value: Float): Double {
    val range = maxValue - minValue
    if (range == 0.0) return 0.0
    return (value - minValue) / range * total
}

/** The position of line [index] of [itemCount] lines spread evenly over [space] pixels. */
fun spaceBetween(itemCount: Int, space: Float, index: Int): Float {
    if (itemCount <= 1) return 0f
    return space / (itemCount - 1) * index
}

/** [count] values from maxValue down to minValue, evenly spaced (the chart's indicator values). */
fun split(count: Int, minValue: Double, maxValue: Double): List<Double> {
    if (count <= 1) return listOf(maxValue)
    val step = (maxValue - minValue) / (count - 1)
    return (0 until count).map { maxValue - step * it }
}
