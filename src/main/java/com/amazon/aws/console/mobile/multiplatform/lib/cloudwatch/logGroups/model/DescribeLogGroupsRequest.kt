/*
 * Serializable request parameters: includeLinkedAccounts defaults to true, every other field
 * defaults to null, and nextToken is the only one that can be reassigned.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model

import kotlinx.serialization.Serializable

@Serializable
data class DescribeLogGroupsRequest(
    val includeLinkedAccounts: Boolean = true,

    val limit: Int? = null,
    val logGroupClass: String? = null,
    val logGroupNamePattern: String? = null,
    val logGroupNamePrefix: String? = null,
    var nextToken: String? = null
)
