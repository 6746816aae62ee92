/*
 * Closed set of three item kinds: a timestamp field with its value, a raw JSON message, and a
 * standard field with its value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

internal sealed class ContentItem {
    data class TimestampField(val field: String, val value: String) : ContentItem()
    data class MessageJson(val json: String) : ContentItem()
    data class StandardField(val field: String, val value: String) : ContentItem()
}
