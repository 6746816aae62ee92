/*
 * Pairs a required group id with an optional user id and description.
 */
package com.amazon.aws.console.mobile.ui.security_groups.model

import kotlinx.serialization.Serializable

/**
 * Null defaults make userId and description optional when decoding.
 */
@Serializable
data class UserIdGroupPair(var groupId: String, var userId: String? = null, var description: String? = null)
