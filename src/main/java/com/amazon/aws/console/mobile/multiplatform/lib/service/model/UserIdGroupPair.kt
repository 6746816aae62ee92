/*
 * Serializable pairing of a required group id with an optional user id and description.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class UserIdGroupPair(
    var groupId: String,
    var userId: String? = null,
    var description: String? = null
)
