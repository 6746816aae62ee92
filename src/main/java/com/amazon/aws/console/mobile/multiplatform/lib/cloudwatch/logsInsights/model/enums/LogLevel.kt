/*
 * Log severity levels, with a lookup from text to a level that ignores letter case.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums

/**
 * Enum representing log severity levels.
 */
enum class LogLevel {
    DEBUG, INFO, WARN, ERROR, CRITICAL;

    companion object {
        fun fromString(value: String): LogLevel? {
            // Text that matches no name, such as "warning", yields null, while "warn" yields WARN.
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
