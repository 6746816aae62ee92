/*
 * Holds one log group's properties as an immutable serializable record.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.enums.DataProtectionStatus
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be missing from decoded input; any other missing field makes
 * decoding fail.
 */
@Serializable
data class LogGroup(
    val arn: String,
    val creationTime: Long,
    val dataProtectionStatus: DataProtectionStatus? = null,
    val kmsKeyId: String? = null,
    val logGroupArn: String,
    val logGroupClass: String,
    val logGroupName: String,
    val metricFilterCount: Int? = null,
    val retentionInDays: Int? = null,
    val storedBytes: Long,
    val accountId: String? = null
)
