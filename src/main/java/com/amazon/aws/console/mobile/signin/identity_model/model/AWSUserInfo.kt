/*
 * Serializable value carrying three required strings: the ARN, alias and username.
 */
package com.amazon.aws.console.mobile.signin.identity_model.model

import kotlinx.serialization.Serializable

@Serializable
data class AWSUserInfo(
    val arn: String,        // Amazon Resource Name
    val alias: String,
    val username: String
)
