/*
 * Lists button styles and parses text into one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

enum class ButtonType {
    DEFAULT, ELLIPSIS, GRAY, LINK, NAV_LEFT, NAV_RIGHT, UNDEFINED;

    companion object {
        fun fromString(typeString: String): ButtonType {
            return try {
                // Matching ignores case, so "link" gives LINK; unknown text gives DEFAULT.
                valueOf(typeString.uppercase())
            } catch (e: IllegalArgumentException) {
                DEFAULT
            }
        }
    }
}
