package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

/**
 * Represents a value with associated color information.
 * 
 * @property itemValue The string value
 * @property colorValue The color associated with this value
 */
@Serializable
data class MultiSelectValue(
    val itemValue: String,
    val colorValue: Int = 0,
)
