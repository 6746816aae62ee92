/*
 * Serializable record of two required strings, written and read under their property names.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class WidgetType(
    val string: String,
    val type: String
)
