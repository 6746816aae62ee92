/*
 * A serializable web link with a required url and title, plus an optional snippet that defaults to
 * null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class SupplementaryWebLink(
    val url: String,
    val title: String,
    val snippet: String? = null,
)
