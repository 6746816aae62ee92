/*
 * Selects local or UTC handling for a time range; the label comes from Strings and is reused as
 * accessibility text, while value and the serialized name are both "Local" or "UTC".
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TimeZoneType(
    override val displayText: String,
    override val value: String
) : Localized {
    @SerialName("Local")
    LOCAL(
        displayText = Strings.TIME_ZONE_TYPE_LOCAL.localized(),
        value = "Local"
    ),
    @SerialName("UTC")
    UTC(
        displayText = Strings.TIME_ZONE_TYPE_UTC.localized(),
        value = "UTC"
    );

    override val accessibilityText: String get() = displayText
}
