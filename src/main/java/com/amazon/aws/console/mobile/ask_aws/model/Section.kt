/*
 * Serializable section with optional title and footer around a Resource list; omitted fields
 * decode to null or empty.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class Section(
    val title: String? = null,
    val items: List<Resource> = emptyList(),
    val footerText: String? = null,
    val footerUrl: String? = null,
)
