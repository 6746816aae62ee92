/*
 * Names the kinds of message banner. toString gives the lowercase name, and fromString parses
 * names in any case.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

enum class MessageBannerType {
    Success,
    Error,
    Warning,
    Information;

    override fun toString(): String = super.toString().lowercase()

    companion object {
        fun fromString(s: String): MessageBannerType {
            try {
                // valueOf matches only exact names such as "Success".
                return MessageBannerType.valueOf(s)
            } catch (e: IllegalArgumentException) {
                // "WARNING" gives Warning, while unknown or empty strings fall back to Error.
                when (s.lowercase()) {
                    "information" -> return MessageBannerType.Information
                    "warning" -> return MessageBannerType.Warning
                    "success" -> return MessageBannerType.Success
                    else -> return MessageBannerType.Error
                }
            }
        }
    }
}
