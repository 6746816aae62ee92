package com.amazon.aws.console.mobile.multiplatform.lib.utils

enum class KMPMessageBannerType {
    Success, Error, Warning, Information;

    /**
     * Gives lowercase names, e.g. "success", which fromString accepts again.
     */
    override fun toString(): String = super.toString().lowercase()

    companion object {
        // An exact enum name is tried first, then a case-insensitive name; any unrecognised value
        // maps to Error and no exception is thrown.
        fun fromString(value: String): KMPMessageBannerType {
            return try {
                // Try to convert the string to an enum value by its exact name
                KMPMessageBannerType.valueOf(value)
            } catch (e: IllegalArgumentException) {
                // Fallback if the string doesn't match any enum value
                when (value.lowercase()) {
                    "success" -> KMPMessageBannerType.Success
                    "warning" -> KMPMessageBannerType.Warning
                    "information" -> KMPMessageBannerType.Information
                    else -> KMPMessageBannerType.Error // Default fallback
                }
            }
        }
    }
}
