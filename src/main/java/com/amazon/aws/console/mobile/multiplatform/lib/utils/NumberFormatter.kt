package com.amazon.aws.console.mobile.multiplatform.lib.utils

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.round

object NumberFormatter {
    fun formatWithSuffix(number: Double, suggestedPrecision: Int = 2): String {
        // NaN and infinities are returned as their plain Double text without a suffix.
        if (number.isNaN() || number.isInfinite()) return number.toString()

        val absNumber = abs(number)
        val sign = if (number < 0) "-" else ""

        return when {
            // Thresholds run from largest to smallest, so each value gets the largest suffix it
            // reaches, e.g. 1500000 gives "1.5M".
            absNumber >= 1_000_000_000_000.0 -> {
                val valueInTrillions = absNumber / 1_000_000_000_000L
                "${sign}${formatDecimal(valueInTrillions, suggestedPrecision)}T"
            }
            absNumber >= 1_000_000_000 -> {
                val valueInBillions = absNumber / 1_000_000_000
                "${sign}${formatDecimal(valueInBillions, suggestedPrecision)}B"
            }
            absNumber >= 1_000_000 -> {
                val valueInMillions = absNumber / 1_000_000
                "${sign}${formatDecimal(valueInMillions, suggestedPrecision)}M"
            }
            // Rounding happens after scaling, so 999999 gives "1000K" and not "1M".
            absNumber >= 1_000.0 -> {
                val valueInThousands = absNumber / 1_000
                "${sign}${formatDecimal(valueInThousands, suggestedPrecision)}K"
            }
            else -> {
                "${sign}${formatDecimal(absNumber, suggestedPrecision)}"
            }
        }
    }

    private fun formatDecimal(value: Double, precision: Int): String {
        val multiplier = 10.0.pow(precision)

        // Rounds half away from zero at the given precision, e.g. 1.235 with precision 2 gives
        // 1.24 when the product is exact.
        val rounded = round(value * multiplier) / multiplier
        // Double.toString may use exponent notation for very large or very small values, which
        // would then show up in the split parts.
        val parts = rounded.toString().split('.')
        if (parts.size == 1 || precision == 0) {
            return parts[0]
        }

        val wholePart = parts[0]
        var decimalPart = parts.getOrNull(1) ?: ""
        // This is to handle following scenarios:
        // 1. When precision is greater than the actual decimal digits, pad with zeroes
        // 2. When precision is less than the actual decimal digits, trim the rest
        if (decimalPart.length < precision) {
            decimalPart += "0".repeat(precision - decimalPart.length)
        } else {
            decimalPart = decimalPart.take(precision)
        }

        // removing trailing zeroes, if needed
        return "$wholePart.$decimalPart".trimEnd('0').trimEnd('.')
    }
}

/*
 * The file's top-level members (NumberFormatterKt, a separate decompiled Java file in the first
 * commit), merged back so Kotlin callers can call displayCount directly.
 */

const val MAX_COUNT_TO_DISPLAY = 50

/**
 * Formats a count for display: [exceeds] above MAX_COUNT_TO_DISPLAY, "0" for negative counts.
 */
fun displayCount(count: Int, exceeds: String): String {
    // Values from 51 up return the caller's text; exactly 50 is still shown as digits.
    if (count > MAX_COUNT_TO_DISPLAY) {
        return exceeds
    }
    // Negative counts show as "0" and never as a minus sign.
    if (count < 0) {
        return "0"
    }
    return count.toString()
}
