package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

/**
 * The log group class that the log group picker lists; value is the logGroupClass string of
 * CloudWatch Logs.
 */
enum class LogGroupClass(val value: String) {
    STANDARD("STANDARD"),
    INFREQUENT_ACCESS("INFREQUENT_ACCESS"),
}
