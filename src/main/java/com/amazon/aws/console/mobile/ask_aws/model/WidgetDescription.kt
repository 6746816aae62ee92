/*
 * Holds two required text values, serialized by kotlinx under the keys "string" and "type".
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class WidgetDescription(
    val string: String,
    val type: String
)
