package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model

import kotlinx.serialization.Serializable

/**
 * Represents a log group field.
 */
@Serializable
data class LogGroupField(
    val name: String,
    val percent: Int? = null
)
