/*
 * Serializable holder for one resource's optional text fields.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode.
 */
@Serializable
data class Resource(
    val title: String? = null,
    val jsonObject: String? = null,
    val description: String? = null,
    val titleTag: String? = null,
    val arn: String? = null,
    val titleUrl: String? = null
)
