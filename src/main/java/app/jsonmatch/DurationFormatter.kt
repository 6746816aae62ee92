@file:JvmName("DurationFormatter")

package app.jsonmatch

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlin.math.roundToInt

private const val SECOND = 1000L
private const val MINUTE = 60000L
private const val HOUR = 3600000L
private const val DAY = 86400000L
/**
 * A month is fixed at 31 days (31 × 86400000), and a year at 365 days.
 */
private const val MONTH = 2678400000L
private const val YEAR = 31536000000L

/**
 * Rounding goes through MathUtils.toWholeNumber, so 90000 ms may come out as "2 minutes" rather
 * than "1 minute", depending on how that helper rounds.
 */
fun formatElapsed(elapsedMillis: Long): String {
val ms = "millisecond"

return when {

// Values of a second or more are shown in the largest unit that fits.
elapsedMillis >= YEAR -> pluralize((elapsedMillis.toDouble() / YEAR).roundToInt(), "year")
elapsedMillis >= MONTH -> pluralize((elapsedMillis.toDouble() / MONTH).roundToInt(), "month")
elapsedMillis >= DAY -> pluralize((elapsedMillis.toDouble() / DAY).roundToInt(), "day")
elapsedMillis >= HOUR -> pluralize((elapsedMillis.toDouble() / HOUR).roundToInt(), "hour")
elapsedMillis >= MINUTE -> pluralize((elapsedMillis.toDouble() / MINUTE).roundToInt(), "minute")
elapsedMillis >= SECOND -> pluralize((elapsedMillis.toDouble() / SECOND).roundToInt(), "second")

// Milliseconds are returned as-is, not as a fraction of a second.
else -> pluralize(elapsedMillis.toInt(), ms)
} }

// Adds an "s" to the end of the word when the value is greater than 1.
// If the value is 0, an empty string is returned.
fun pluralize(value: Int, word: String): String {

return when (value) {
// Callers get an empty string for a zero elapsed time, for example formatElapsed(0).
0 -> ""
1 -> "$value $word"
else -> "$value ${word}s"
} }

/*
* flattenArrays recurses to flat out any nested arrays found in the JsonElement
 */

    fun flattenArrays(json: JsonElement): JsonElement {
        // Nested arrays are merged in order, so [1,[2,[3]]] becomes [1,2,3]; null and non-array
        // values are returned unchanged.
        if (json == JsonNull) return json
        if (json is JsonArray) {
            val jsonArray = json.jsonArray
            return JsonArray(jsonArray.flatMap {item ->
                 when(val check = flattenArrays(item)) {
                     is JsonArray -> check.jsonArray.toList()
                     else -> listOf(check)
                 }
            })
        } else return json
    }
