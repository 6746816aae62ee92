package com.amazon.aws.console.mobile.core.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An enum representing different page types
 *
 * @property LAYOUT A layout page
 * @property IN_APP_BROWSER An in-app browser page
 * @property NATIVE A native page
 * @property label A human-readable label for the page type
 */
@Serializable
public enum class PageType(public val label: String) {
    /**
     * The serial names, not the labels, are the wire values; toString below must stay in step with
     * them.
     */
    @SerialName("layout")
    LAYOUT("Layout"),

    @SerialName("inAppBrowser")
    IN_APP_BROWSER("In App Browser"),

    @SerialName("native")
    NATIVE("Native"),
    ;

    /**
     * Returns the serialized name rather than the human label, e.g. IN_APP_BROWSER gives
     * "inAppBrowser", not "In App Browser".
     */
    override fun toString(): String {
        return when (this) {
            LAYOUT -> "layout"
            IN_APP_BROWSER -> "inAppBrowser"
            NATIVE -> "native"
        }
    }
}
