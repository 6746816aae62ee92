/*
 * Same two-field shape as WidgetDescription; neither "string" nor "type" has a default, so both
 * are required.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class WidgetDetails(
    val string: String,
    val type: String
)
