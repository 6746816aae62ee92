package com.amazon.aws.console.mobile.multipass.model

import kotlinx.serialization.Serializable

/**
 * Data class for info about the currently logged in user.
 */
@Serializable
data class AWSUserInfo(val arn: String, val alias: String, val username: String)
