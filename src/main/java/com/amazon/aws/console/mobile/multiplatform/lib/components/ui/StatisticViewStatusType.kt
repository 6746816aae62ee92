/*
 * Maps free-form status strings onto a fixed set of status values, matching names
 * case-insensitively with or without underscores, and returns Unknown when nothing matches.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

enum class StatisticViewStatusType {
    Active,
    Activating,
    Deactivating,
    Deprovisioning,
    Draining,
    Inactive,
    PartiallyActive,
    Pending,
    Primary,
    Provisioning,
    Running,
    Stopped,
    Stopping,
    Unknown;
    
    companion object {
        fun fromString(value: String): StatisticViewStatusType {
            return try {
                entries.find {
                    // The second test drops underscores first, so "partially_active" becomes
                    // "partiallyactive" and matches PartiallyActive when case is ignored.
                    it.name.equals(value, ignoreCase = true) || 
                    it.name.equals(value.replace("_", ""), ignoreCase = true)
                } ?: Unknown
            } catch (e: IllegalArgumentException) {
                Unknown
            }
        }
    }
}
