/*
 * Serializable argument bundle: a numeric account id, the syntax and uxChannel strings, and a
 * nested Context.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class ArgsContent(
    val awsAccountId: Long,
    val syntax: String,
    val uxChannel: String,
    val context: Context)
