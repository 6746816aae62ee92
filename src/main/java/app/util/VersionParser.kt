package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Reads app version strings ("3.24.0") and the ISO 8601 timestamps of the console APIs. */
object VersionParser {
    /** A version's numbers; a part that is missing or not a number reads as 0. */
    data class Version(val major: Int, val minor: Int, val patch: Int)

    @JvmStatic
    fun parse(version: String): Version {
        val parts = version.trim().split('.')
        fun part(index: Int): Int = parts.getOrNull(index)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
        return Version(part(0), part(1), part(2))
    }

    private val timestampPatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        "yyyy-MM-dd'T'HH:mm:ssZ",
    )

    /** The instant of an ISO 8601 timestamp with a zone ("2024-05-02T18:48:05.123Z"), or null. */
    @JvmStatic
    fun parseDate(timestamp: String): Date? {
        for (pattern in timestampPatterns) {
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            try {
                return format.parse(timestamp.trim()) ?: continue
            } catch (_: ParseException) {
            }
        }
        return null
    }
}
