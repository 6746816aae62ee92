package com.amazon.aws.console.mobile.multiplatform.lib.utils

import kotlin.math.abs

/**
 * Holds no state; each call depends only on its arguments.
 */
class CurrencyFormatter {
    companion object {
        // Currency format constants
        const val US_CURRENCY = "USD"
    }

    /**
     * Formats a currency amount string with the symbol of the given currency.
     * Known currencies put their symbol before the amount, keeping a leading minus sign in front of the symbol.
     * NOK, SEK and DKK append "kr" to the amount; any other code is appended after a space.
     * 
     * Examples:
     *    - Prefix currencies:
     *        - "123.45", "USD" -> "$123.45"
     *        - "-456.78", "USD" -> "-$456.78"
     *        - "123.45", "EUR" -> "€123.45"
     *    - Suffix currencies:
     *        - "123.45", "SEK" -> "123.45kr"
     *        - "123.45", "XYZ" -> "123.45 XYZ"
     * 
     * @param amount The amount to format
     * @param currencyCode The ISO 4217 currency code (default: USD)
     * @return Formatted currency string
     */
    fun formatCurrencyAmount(amount: String, currencyCode: String = US_CURRENCY): String {
        // Handle negative sign
        val (isNegative, numericPart) = if (amount.startsWith("-")) {
            // Only one leading minus is removed, so the sign can be placed before the currency
            // symbol.
            Pair(true, amount.substring(1))
        } else {
            Pair(false, amount)
        }
        
        // The "kr" and unknown-code branches use the untouched amount, so this sign only matters
        // for prefixed symbols.
        val negativeSign = if (isNegative) "-" else ""
        
        // Handle different currency types
        return when (currencyCode) {
            "USD" -> "$negativeSign$$numericPart"
            "EUR" -> "$negativeSign€$numericPart"
            "JPY" -> "$negativeSign¥$numericPart"
            "GBP" -> "$negativeSign£$numericPart"
            "AUD" -> "${negativeSign}A$$numericPart"
            "CAD" -> "${negativeSign}CA$$numericPart"
            "CHF" -> "${negativeSign}CHF$numericPart"
            "CNY" -> "$negativeSign¥$numericPart"
            "NZD" -> "${negativeSign}NZ$$numericPart"
            "HKD" -> "${negativeSign}HK$$numericPart"
            "TWD" -> "${negativeSign}NT$$numericPart"
            "BRL" -> "${negativeSign}R$$numericPart"
            "INR" -> "$negativeSign₹$numericPart"
            "KRW" -> "$negativeSign₩$numericPart"
            "SGD" -> "${negativeSign}S$$numericPart"
            "ZAR" -> "${negativeSign}R$numericPart"
            "NOK", "SEK", "DKK" -> "${amount}kr"
            else -> "$amount $currencyCode" // Default suffix for unknown currencies
        }
    }

    /**
     * Writes the code, a space and the absolute value with two grouped decimals; a negative amount
     * is wrapped in parentheses, e.g. -1234.5 with "USD" gives "(USD 1,234.50)" if the grouping
     * uses commas.
     */
    fun formatWithCode(amount: Double, currencyCode: String = US_CURRENCY): String {
        val absoluteAmount = abs(amount)
        val formattedAmount = absoluteAmount.toTwoDecimalGroupedString()
        val currencyString = "$currencyCode $formattedAmount"

        return if (amount < 0) {
            // A negative value that rounds to all zeros, such as -0.001 giving "0.00", gets no
            // parentheses, so a zero amount is never shown as negative.
            if (formattedAmount.any { it in '1'..'9' }) "($currencyString)" else currencyString
        } else currencyString
    }
}
