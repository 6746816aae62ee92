package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model

import kotlinx.serialization.Serializable

/**
 * A log group identified by its [arn].
 */
@Serializable
data class LogGroupItem(val arn: String)
