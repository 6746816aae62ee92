@file:JvmName("DecimalFormatterKt")

package com.amazon.aws.console.mobile.multiplatform.lib.utils

import kotlin.math.abs

/**
 * Minimal cross-platform decimal formatter.
 */

/**
 * Indexed by decimal places, so only 1 and 2 are supported; 3 or more throws
 * ArrayIndexOutOfBoundsException.
 */
private val TEN_POWERS = longArrayOf(1, 10, 100)

fun Double.toTwoDecimalString(): String = toFixedDecimalString(this, 2)

fun Double.toOneDecimalString(): String = toFixedDecimalString(this, 1)

fun Double.toTwoDecimalGroupedString(): String = groupThousands(toTwoDecimalString())

/**
 * Example with 2 places: -0.05 gives scale 100 and num -5, whole 0 and frac "05", so the
 * result is "-0.05".
 */
private fun toFixedDecimalString(x: Double, places: Int): String {
    require(places > 0) { "places must be > 0 (got $places)" }
    val scale = TEN_POWERS[places]
    // Math.rint rounds halves to even, so 0.125 times 100 gives 12 and not 13.
    val num = Math.rint(scale.toDouble() * x).toLong()
    val whole = num / scale
    // The fraction is left-padded with zeros to the place count, so 5 becomes "05".
    val frac = abs(num % scale).toString().padStart(places, '0')
    // A negative value that rounds to a zero whole part still needs its sign
    val negativeZero = num < 0 && whole == 0L
    return (if (negativeZero) "-" else "") + "$whole.$frac"
}

/**
 * Example: "-1234567.89" becomes "-1,234,567.89"; input without a dot is grouped whole.
 */
private fun groupThousands(fixed: String): String {
    // The sign is removed first so it is never counted as a digit when placing commas.
    val negative = fixed.startsWith("-")
    val str = if (negative) fixed.substring(1) else fixed
    val dot = str.indexOf('.')
    val intPart = if (dot >= 0) str.substring(0, dot) else str
    val decPart = if (dot >= 0) str.substring(dot) else ""
    val sb = StringBuilder()
    val len = intPart.length
    for (i in intPart.indices) {
        // A comma goes before each digit whose remaining count is a multiple of three; the
        // first digit never gets one.
        if (i > 0 && (len - i) % 3 == 0) {
            sb.append(',')
        }
        sb.append(intPart[i])
    }
    return (if (negative) "-" else "") + sb + decPart
}
