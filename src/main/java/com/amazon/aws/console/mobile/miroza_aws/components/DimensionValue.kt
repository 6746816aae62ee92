/*
 * Holds one serializable pair of name and value strings; both fields must be present when
 * decoding.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class DimensionValue(
    val name: String,
    val value: String,
)
