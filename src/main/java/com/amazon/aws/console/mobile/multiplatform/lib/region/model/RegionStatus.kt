/*
 * Maps status strings to enum constants case-insensitively, falling back to Unknown for any
 * unmatched input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.region.model

import java.util.Locale

enum class RegionStatus(val status: String) {
    InProgress("INPROGRESS"),
    Enabled("ENABLED"),
    Disabled("DISABLED"),
    LastRegionDisabled("LASTREGIONDISABLED"),
    Unsupported("UNSUPPORTED"),
    Unknown("UNKNOWN");

    companion object {
        fun fromString(status: String): RegionStatus {
            // Upper-casing with Locale.ROOT avoids locale-specific case rules; for example
            // "enabled" becomes "ENABLED" and matches Enabled.
            val res = values().firstOrNull { it.status == status.uppercase(Locale.ROOT) }
            return res ?: Unknown
        }
    }
}
