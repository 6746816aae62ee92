/*
 * Name/value pair; decoding fails if either field is missing, since neither has a default.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

@Serializable
data class CWDimension(
    val name: String,
    val value: String
)
