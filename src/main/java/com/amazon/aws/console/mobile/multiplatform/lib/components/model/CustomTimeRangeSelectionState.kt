/*
 * Keeps a time-range picker's choices: relative or absolute mode, time zone and both ranges. It
 * converts the whole state to and from JSON with one shared configuration.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class CustomTimeRangeSelectionState(
    val segmentType: CustomTimeRangeType = CustomTimeRangeType.RELATIVE,
    val timeZone: TimeZoneType = TimeZoneType.UTC,
    val relativeTimeRange: RelativeTimeRange? = null,
    val absoluteTimeRange: AbsoluteTimeRange =
        AbsoluteTimeRange(
            start = getStartDateTime(timeZone),
            end = getEndDateTime(timeZone),
        ),
) {
    fun toJson(): String = json.encodeToString(CustomTimeRangeSelectionState.serializer(), this)

    companion object {
        // encodeDefaults writes every field, even at its default. On decode, unknown keys are
        // ignored and lenient syntax is accepted.
        private val json =
            Json {
                encodeDefaults = true
                ignoreUnknownKeys = true
                isLenient = true
            }

        fun fromString(jsonString: String): CustomTimeRangeSelectionState =
            json.decodeFromString(serializer(), jsonString)
    }
}
