package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

/**
 * [StatusCategories] is data class which holds different status categories.
 */
@Serializable
data class StatusCategories(
    var positive: List<String>? = null,
    var negative: List<String>? = null,
    var inactive: List<String>? = null
)
