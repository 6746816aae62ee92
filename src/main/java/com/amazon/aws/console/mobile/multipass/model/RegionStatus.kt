/*
 * Region status values, each tied to the uppercase string it is parsed from.
 */
package com.amazon.aws.console.mobile.multipass.model

@Suppress("unused")
enum class RegionStatus(val status: String) {
    InProgress("INPROGRESS"),
    Enabled("ENABLED"),
    Disabled("DISABLED"),
    LastRegionDisabled("LASTREGIONDISABLED"),
    Unsupported("UNSUPPORTED"),
    Unknown("UNKNOWN");

    companion object {
        /**
         * Uppercases the input first, so "enabled" gives Enabled; any unmatched text gives
         * Unknown.
         */
        fun fromString(status: String) = values().find { it.status == status.uppercase() } ?: Unknown
    }
}
