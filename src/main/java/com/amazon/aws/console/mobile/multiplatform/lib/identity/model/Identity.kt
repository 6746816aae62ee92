/*
 * Holds one identity as a serializable data class; its many var fields let callers update it in
 * place.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

import kotlinx.serialization.Serializable

/**
 * The trailing fields have defaults, so serialized data that lacks them still decodes.
 */
@Serializable
data class Identity(
        val uniqueKey: String,
        val id: String,
        var name: String?,
        var alias: String?,
        val type: IdentityType,
        var lastRegion: String,
        var arn: String,
        var lastAccess: Long,
        var email: String? = null,
        var deviceIdentityArn: String? = null,
        var defaultIdentity: Boolean = false,
        var order: Long = 0,
)
