/*
 * Lists the four banner kinds and converts them to and from lowercase text, with Error as the
 * fallback for unknown strings.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

enum class MessageBannerType {
    Success,
    Error,
    Warning,
    Information;

    override fun toString(): String {
        return name.lowercase()
    }

    companion object {
        /**
         * Exact names match through valueOf; otherwise case is ignored, so "WARNING" gives
         * Warning, while "error", "" or any unknown text gives Error.
         */
        fun fromString(value: String): MessageBannerType {
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                when (value.lowercase()) {
                    "success" -> Success
                    "warning" -> Warning
                    "information" -> Information
                    else -> Error
                }
            }
        }
    }
}
