/*
 * Serializable widget record whose description, details and type have no defaults, so each must be
 * present when decoding.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class ResourceData(
    val widgetDescription: WidgetDescription,
    val widgetDetails: WidgetDetails,
    val widgetType: WidgetType
)
