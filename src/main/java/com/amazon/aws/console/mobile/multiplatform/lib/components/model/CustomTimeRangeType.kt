/*
 * Serializable enum of the two custom time range kinds, each pairing a fixed value with localized
 * text.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.serialization.Serializable

@Serializable
enum class CustomTimeRangeType(
    override val value: String,
    override val displayText: String
) : Localized {
    /**
     * Display text is localized once, when the enum constants are initialized, rather than on each
     * read.
     */
    ABSOLUTE("Absolute", Strings.CUSTOM_TIME_RANGE_ABSOLUTE.localized()),
    RELATIVE("Relative", Strings.CUSTOM_TIME_RANGE_RELATIVE.localized());

    override val accessibilityText: String
        get() = displayText
}
