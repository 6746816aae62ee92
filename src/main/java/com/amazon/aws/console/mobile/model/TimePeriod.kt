/*
 * Serializable start and end bounds, both kept as plain strings.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class TimePeriod(val start: String, val end: String) {
}
