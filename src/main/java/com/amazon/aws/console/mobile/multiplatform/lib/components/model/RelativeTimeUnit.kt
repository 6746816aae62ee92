/*
 * Units offered for a relative time range. Each constant pairs a localized label from Strings,
 * evaluated when the enum is initialized, with a short code exposed as value; serialization uses
 * the capitalized names given by SerialName instead of the constant names.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RelativeTimeUnit(
    private val text: String,
    override val value: String
) : Localized {
    @SerialName("Minutes")
    MINUTES(
        text = Strings.TIME_RANGE_SELECTION_MINUTES.localized(),
        value = "min"
    ),
    @SerialName("Hours")
    HOURS(
        text = Strings.TIME_RANGE_SELECTION_HOURS.localized(),
        value = "h"
    ),
    @SerialName("Days")
    DAYS(
        text = Strings.TIME_RANGE_SELECTION_DAYS.localized(),
        value = "d"
    ),
    @SerialName("Weeks")
    WEEKS(
        text = Strings.TIME_RANGE_SELECTION_WEEKS.localized(),
        value = "w"
    ),
    @SerialName("Months")
    MONTHS(
        text = Strings.TIME_RANGE_SELECTION_MONTHS.localized(),
        value = "mnth"
    );

    /**
     * Both texts return the same stored label.
     */
    override val displayText: String get() = text
    override val accessibilityText: String get() = text
}
